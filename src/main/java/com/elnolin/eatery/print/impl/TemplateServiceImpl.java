/*
 * Renders print documents for a shop by merging a model object into a Velocity template, choosing
 * the template text in order of preference. applyTemplate first tries the shop's own valid
 * template for the change type and kind, then the first valid print page demo for the type, and
 * finally the built-in /template/<type>.xml resource from the classpath. The first two are read
 * from attachment files. Each of those two is attached as a pre-handler to one handler built
 * around the built-in text, and all of them share the same transform. Classpath and attachment
 * texts share one synchronized cache that lives as long as the service.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.core.multi.IMapService;
import com.elnolin.core.multi.WriterWrapper;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.print.ITemplateService;
import com.elnolin.eatery.print.ITransformHandler;
import com.elnolin.eatery.print.provider.ClassloaderProvider;
import com.elnolin.eatery.print.trans.VelocityTransform;
import com.elnolin.eatery.print.utils.ResourceUtil;
import com.elnolin.eatery.print.vo.AbstractVO;
import com.elnolin.eatery.produce.bo.ShopTemplate;
import com.elnolin.eatery.server.IBaseService;
import com.elnolin.eatery.system.bo.Attachment;
import com.elnolin.eatery.util.BeanIntrospector;
import com.elnolin.print.template.bo.PrintPageDemo;
import com.elnolin.query.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class TemplateServiceImpl implements ITemplateService {

    /**
     * Logger for this class
     */
    private final Logger logger= LoggerFactory.getLogger(getClass());

    /**
     * 系统数据服务
     */
    private IBaseService baseService;

    /**
     * 类加载器
     */
    private ClassloaderProvider classloaderProvider;

    public ClassloaderProvider getClassloaderProvider() {
        return classloaderProvider;
    }

    /**
     * @param classloaderProvider
     *            the classloaderProvider to set
     */
    @Autowired(required = true)
    public void setClassloaderProvider(final ClassloaderProvider classloaderProvider) {
        this.classloaderProvider = classloaderProvider;
    }

    /**
     * Used only on the built-in fallback path of applyTemplate, where it is handed to
     * WriterWrapper.
     */
    @Autowired
    private IMapService mapService=null;

    /**
     * 资源缓存
     */
    private final Map<String, String> resourceCache=Collections.synchronizedMap(new HashMap<String, String>());


    @Autowired(required = true)
    public void setBaseService(final IBaseService baseService) {
        this.baseService=baseService;
    }

    /**
     * A custom or default template result is returned straight from handler.transform. Only the
     * built-in fallback is written through WriterWrapper with the entity's kind and language. A
     * parse failure of a custom or default template is logged and falls through to the next
     * choice, while a failure of the built-in one raises BizException.
     */
    @Override public final String applyTemplate(final String entityId,
                                                       final AbstractVO templateModel,
                                                       final ChangeType changeType,
                                                       final Short kind) {
        String resourceName=changeType.name();
        // Loaded up front even when a custom template wins, because the handler below wraps it. A
        // missing resource yields a marker string rather than null.
        String template=getResourceAsString2(resourceName);
        // One transform, and so one model context, is reused by every candidate template in this
        // call.
        final VelocityTransform transform=createTransform(templateModel);
        final ITransformHandler handler=new TransformHandler(transform, template);

        // 先找自定义版
        ShopTemplate handoverTemplate
                =TemplateServiceImpl.this.getValidShopTemplate(entityId, changeType.name(), kind);

        if (handoverTemplate != null) {
            String templateContent=null;
            // Shop templates without an attachment id, or whose file is missing or unreadable,
            // fall through to the default print page.
            if (handoverTemplate != null && handoverTemplate.getAttachmentId() != null) {
                Attachment attachment=TemplateServiceImpl.this.baseService.get(Attachment.class,
                        handoverTemplate.getAttachmentId());
                templateContent=TemplateServiceImpl.this.readAttachment2(attachment);

                if (templateContent != null) {
                    ITransformHandler preHandler=new TransformHandler(transform, templateContent);
                    // The custom text becomes the pre-handler of the handler built from the
                    // built-in text. The same handler object is reused for later attempts.
                    handler.setPreHandler(preHandler);
                    try {
                        String content = handler.transform();
                        return content;
                    } catch (IOException e) {
                        TemplateServiceImpl.this.logger
                                .warn("Customer template {} parse error: {}", changeType.name(),
                                        e.getMessage());
                    }
                }
            }
        }
        // next:如果没有自定义模板，或者自定义模板出错，直接检查是否设置了默认的。
        PrintPageDemo printPageDemo=getPrintTemplate2(changeType.name());

        if (printPageDemo != null) {
            // Returns null when the demo has no readable attachment or fails to parse, so the
            // built-in template is used next.
            String printPageAttachment=__AttachmentTemplate(changeType, transform, handler, printPageDemo);
            if (printPageAttachment != null) {
                return printPageAttachment;
            }
        }

        try {
            template=handler.transform();
            StringWriter stringWriter=new StringWriter();
            // Only this fallback path goes through WriterWrapper, which gets the entity's kind and
            // language from Platform along with the map service.
            WriterWrapper writerWrapper=new WriterWrapper(stringWriter, entityId,
                    Platform.getEntityKind(entityId), Platform.getEntityLanguage(entityId),
                    this.mapService);
            writerWrapper.write(template);
            writerWrapper.close();
            return stringWriter.toString();
        } catch (final IOException e) {
            // Error in parsing internal template.
            throw new BizException("System template " + changeType.name() + " parse error!", e);
        }

    }

    /**
     * 按模板类型和种类查找店铺第一个有效的模板
     */
    private ShopTemplate getValidShopTemplate(final String entityId, final String templateType, final Short kind) {
        // No ordering is set, so which of the shop's valid templates comes first depends on the
        // query's natural order.
        QueryBuilder templateQueryBuilder=new QueryBuilder();
        // All four filters must match: same shop, valid, template type equal to the ChangeType
        // name, and the given kind.
        templateQueryBuilder.eq("ENTITYID", entityId);
        templateQueryBuilder.eq("ISVALID", ShopTemplate.TRUE);
        templateQueryBuilder.eq("TEMPLATETYPE", templateType);
        templateQueryBuilder.eq("KIND", kind);

        List<ShopTemplate> shopTemplates=this.baseService
                .query(ShopTemplate.class, templateQueryBuilder);
        // Null when the shop has no matching template, which sends applyTemplate on to the default
        // print page.
        return !shopTemplates.isEmpty() ? shopTemplates.iterator().next() : null;
    }

    /**
     * Performs the same read-and-transform step as the custom branch of applyTemplate, but for a
     * print page demo. A null return, whether from a missing attachment, an unreadable file or a
     * parse error, tells the caller to use the built-in template.
     */
    private String __AttachmentTemplate(final ChangeType changeType,
            final VelocityTransform transform, final ITransformHandler handler,
            PrintPageDemo printPageDemo) {
        String templateContent=null;
        if (printPageDemo != null && printPageDemo.getAttachmentId() != null) {
            Attachment attachment=this.baseService
                    .get(Attachment.class, printPageDemo.getAttachmentId());
            templateContent=this.readAttachment2(attachment);

            if (templateContent != null) {
                ITransformHandler customerTransform=new TransformHandler(transform, templateContent);
                handler.setPreHandler(customerTransform);

                try {
                    String content = handler.transform();
                    return content;
                } catch (IOException e) {
                    logger
                            .warn("Shop selected template {} parse error!", changeType.name(),
                                    e.getMessage());
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Looks up valid print page demos of the type for any shop, sorted by ISDEFAULT descending.
     * Returns null when there are none.
     */
    @Override
    public final PrintPageDemo getPrintTemplate2(String templateType) {
        logger.debug("getPrintTemplate(String) - start");

        QueryBuilder builder=new QueryBuilder();
        builder.eq("TEMPLATETYPE", templateType);
        builder.eq("ISVALID", PrintPageDemo.TRUE);
        builder.orderByDesc("ISDEFAULT");
        List<PrintPageDemo> pages=baseService.query(PrintPageDemo.class, builder);

        if (pages != null && !pages.isEmpty())
        {
                // Both size branches below take the first element, so the result is always the
                // first row of the sorted query.
                List<PrintPageDemo> demos=pages;
                PrintPageDemo __return__=null;
                logger.debug("getLastTemplate(List<PrintPageDemo>) - start");

                if (demos != null && !demos.isEmpty())
                {
                    if (demos.size() == 1) {
                        __return__=demos.get(0);
                        logger.debug("getLastTemplate(List<PrintPageDemo>) - end");
                    } else{
                        __return__=demos.iterator().next();
                        logger.debug("getLastTemplate(List<PrintPageDemo>) - end");
                    }
                } else{
                    throw new BizException("No template found");
                }

                PrintPageDemo retValue = __return__;
                logger.debug("getPrintTemplate(String) - end");
                return retValue;

        } else {
            logger.debug("getPrintTemplate(String) - end");
            return null;
        }

    }

    /**
     * Reads a template from the classpath root by name and caches its text under the full path.
     * For example, ORDER_COMBINE maps to /template/ORDER_COMBINE.xml.
     */
    private String getResourceAsString2(final String resourceName) {
        logger.debug("getResourceAsString(String) - start");

        // 读取2进制资源流
        String localizedResourceName=String.format("/template/%s.xml", resourceName);

        // The stream is opened before the cache check, so a cached entry is served only while the
        // resource still exists. On a cache hit the stream is simply closed.
        final InputStream stream=getClass().getResourceAsStream(localizedResourceName);
        if (stream == null) {
            // A missing resource returns a marker string instead of null, and that string becomes
            // the template text.
            return String.format("MULTI_001048", localizedResourceName);
        }
        if (this.resourceCache.containsKey(localizedResourceName)) {
            // 存在缓存
            try {
                stream.close();
            } catch (final IOException e) {
                this.logger.warn(e.getMessage(), e);
            }
            return this.resourceCache.get(localizedResourceName);
        } else {
            String __return__=null;
            try {
                // 读取为2进制
                __return__=ResourceUtil.readStream(stream);
                // 存入缓存
                this.resourceCache.put(localizedResourceName, __return__);
            } catch (final IOException e) {
                this.logger.error("getResourceAsString(String)", e);
                // The error text is returned as the template but not cached, so the next call
                // tries the read again.
                __return__="MULTI_001049" + e.getMessage();
            } finally
            {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (final IOException e) {
                        this.logger.warn(e.getMessage(), e);
                    }
                }
            }

            String retValue = __return__;
            logger.debug("getResourceAsString(String) - end");
            return retValue;
        }
    }

    /**
     * Returns the attachment file's text. It returns null when the attachment or its path is null,
     * when the file is missing or unreadable, or when reading fails.
     */
    private String readAttachment2(final Attachment attachment) {
        String __return__;
        if (attachment == null || attachment.getPath() == null) {
            __return__=null;
            return __return__;
        }
        // Resolved under <data root>/files with the stored path lower-cased, so on case-sensitive
        // file systems the file name on disk must be lower case.
        File file=new File(new File(Platform.getDataRoot(), "files"), attachment.getPath().toLowerCase());
        if (!file.exists() || !file.canRead()) {
            __return__=null;
        } else {
            // The modification time is appended to the absolute path, e.g. /data/files/a.vm
            // modified at 1000 gives /data/files/a.vm1000. An edited file therefore gets a fresh
            // key and is read again, while its old entry stays in the cache.
            final String resourceKey=file.getAbsolutePath() + file.lastModified();
            if (this.resourceCache.containsKey(resourceKey)) {
                // 存在缓存
                __return__=this.resourceCache.get(resourceKey);
            } else {
                InputStream fileInputStream=null;
                try {
                    fileInputStream=new FileInputStream(file);
                    String content=ResourceUtil.readStream(fileInputStream);
                    logger.debug("readAttachment(final Attachment attachment) - end");

                    // 放入缓存
                    this.resourceCache.put(resourceKey, content);
                    __return__=content;
                } catch (final IOException e) {
                    logger.error("readAttachment(final Attachment attachment)", e);
                    logger.debug("readAttachment(final Attachment attachment) - end");
                    __return__=null;
                } finally
                {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException ex) {
                            logger.warn(ex.getMessage());
                        }
                    }
                }
            }
        }

        return __return__;
    }

    /**
     * 创建Transform
     *
     * @param templateModel
     *            模板数据模型
     * @return 模板转换器
     */
    private VelocityTransform createTransform(final AbstractVO templateModel) {
        logger.debug("createTransform(AbstractVO) - start");
        VelocityTransform velocityTransform=new VelocityTransform();

        // Each key of this map becomes a name that templates can reference through the Velocity
        // context.
        Map<String, Object> attributes=BeanIntrospector.toMap(templateModel);

        // 创建快照(转换器)
        VelocityContext context=new VelocityContext(attributes);

        velocityTransform.setObject(context);
        logger.debug("createTransform(AbstractVO) - end");
        return velocityTransform;
    }

    /* (non-Javadoc)
     * @see com.elnolin.eatery.print.ITemplateService#getShopTemplates()
     */
    @Override public ShopTemplate[] getShopTemplates() {
        // Returns every valid shop template across all shops, not filtered by type or kind. A null
        // query result gives an empty array.
        QueryBuilder templateQueryBuilder=new QueryBuilder();
        templateQueryBuilder.eq("ISVALID", ShopTemplate.TRUE);
        List<ShopTemplate> shopTemplates=this.baseService
                .query(ShopTemplate.class, templateQueryBuilder);
        if (shopTemplates == null) {
            return new ShopTemplate[0];
        }
        return shopTemplates
                .toArray(new ShopTemplate[0]);
    }

    /**
     * Picks the valid template of the type with the highest LASTVER and returns null when nothing
     * matches. With a null entityId the search spans all shops, and unlike getValidShopTemplate it
     * does not filter by kind.
     */
    @Override public final ShopTemplate getLatestShopTemplate(final String entityId,
                                                              final ChangeType changeType) {
        QueryBuilder templateQueryBuilder=new QueryBuilder();
        templateQueryBuilder.eq("TEMPLATETYPE", changeType.name());
        templateQueryBuilder.eq("ISVALID", ShopTemplate.TRUE);

        if (entityId != null) {
            templateQueryBuilder.eq("ENTITYID", entityId);
        }
        templateQueryBuilder.orderByDesc("LASTVER");

        List<ShopTemplate> shopTemplates=this.baseService
                .query(ShopTemplate.class, templateQueryBuilder);
        if (shopTemplates != null && !shopTemplates.isEmpty()) {
            return shopTemplates.iterator().next();
        }

        return null;
    }

}
