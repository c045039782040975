/*
 * Finds the data provider a shop supplies in a jar attached to its latest template for a change
 * type, going from template to attachment record to the file under the data root. The jar gets a
 * class loader from ClassloaderProvider, reused until the file changes, and ServiceLoader walks
 * the IPrintDataProvider implementations it declares, returning the first that is an instance of
 * the change type's provider interface.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.print.ITemplateService;
import com.elnolin.eatery.print.impl.ChangeType;
import com.elnolin.eatery.print.provider.ClassloaderProvider;
import com.elnolin.eatery.print.provider.IDynamicDataProviderFactory;
import com.elnolin.eatery.print.provider.IPrintDataProvider;
import com.elnolin.eatery.print.vo.PrintVO;
import com.elnolin.eatery.produce.bo.ShopTemplate;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.system.bo.Attachment;

import java.io.File;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 店铺模板可附带数据提供器包（providerAttachmentId）。包以 ServiceLoader 方式声明
 * IPrintDataProvider 的实现，取第一个属于该变更类型提供器接口的实现。
 */
public class DynamicDataProviderFactory implements IDynamicDataProviderFactory {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired(required = true)
    private ITemplateService templateService;

    @Autowired(required = true)
    private IBaseService baseService;

    @Autowired(required = true)
    private ClassloaderProvider classloaderProvider;

    @Override
    @SuppressWarnings("rawtypes")
    public IPrintDataProvider<? extends PrintVO> getDataProvider(String entityId, ChangeType changeType) {
        ShopTemplate template = templateService.getLatestShopTemplate(entityId, changeType);
        // No template or no attached jar means no custom provider; null also covers a missing
        // attachment or an unreadable file below.
        if (template == null || template.getProviderAttachmentId() == null) {
            return null;
        }
        Attachment attachment = baseService.get(Attachment.class, template.getProviderAttachmentId());
        if (attachment == null || attachment.getPath() == null) {
            return null;
        }
        // Attachments are stored under <dataRoot>/files with a lower-cased path.
        File file = new File(new File(Platform.getDataRoot(), "files"), attachment.getPath().toLowerCase());
        if (!file.exists() || !file.canRead()) {
            return null;
        }
        try {
            ClassLoader classLoader = classloaderProvider.getClassLoader(file);
            // A new ServiceLoader per call instantiates fresh providers, so setter state from one
            // print job does not reach another; the raw element type is why rawtypes is
            // suppressed.
            for (IPrintDataProvider provider : ServiceLoader.load(IPrintDataProvider.class, classLoader)) {
                if (changeType.getProviderType().isInstance(provider)) {
                    return provider;
                }
            }
        } catch (Exception e) {
            // Any load failure is logged by message only and ends in null; an entry that fails to
            // load stops the search even if a later one would match.
            logger.warn("Load data provider {} of {} error: {}", file, changeType, e.getMessage());
        } catch (LinkageError e) {
            // Separate catches are needed because LinkageError, e.g. NoClassDefFoundError from a
            // jar missing a dependency, and ServiceConfigurationError are Errors, not Exceptions.
            logger.warn("Load data provider {} of {} error: {}", file, changeType, e.getMessage());
        } catch (ServiceConfigurationError e) {
            logger.warn("Load data provider {} of {} error: {}", file, changeType, e.getMessage());
        }
        return null;
    }
}
