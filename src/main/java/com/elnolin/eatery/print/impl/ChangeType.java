/*
 * Enumerates the kinds of print document, and binds each one through a runtime annotation to a
 * template data class, a provider interface and a default provider class. The getters read that
 * annotation by reflection on first use and cache the result in instance fields. getAction reads a
 * public constant of the same name from PrintBill. getChangeType maps an action code back to a
 * constant through a map it builds on first call. Class initialization logs every constant, sorted
 * by action, including its template location; the lookup tries a .txt resource on the classpath
 * before an .xml one.
 */
package com.elnolin.eatery.print.impl;

import com.elnolin.eatery.print.provider.IBillDetailListProvider;
import com.elnolin.eatery.print.provider.ICustomerBillPrintDataProvider;
import com.elnolin.eatery.print.provider.IFinanceBillPrintDataProvider;
import com.elnolin.eatery.print.provider.IInstanceAddPrintDataProvider;
import com.elnolin.eatery.print.provider.IInstanceMinusPrintDataProvider;
import com.elnolin.eatery.print.provider.IInstanceUrgencyPrintDataProvider;
import com.elnolin.eatery.print.provider.IOrderChangeSeatPrintDataProvider;
import com.elnolin.eatery.print.provider.IOrderCombinePrintDataProvider;
import com.elnolin.eatery.print.provider.IOrderDetailPrintDataProvider;
import com.elnolin.eatery.print.provider.IOrderUrgencyPrintDataProvider;
import com.elnolin.eatery.print.provider.IPrintDataProvider;
import com.elnolin.eatery.print.provider.IShiftBillPrintDataProvider;
import com.elnolin.eatery.print.provider.impl.BillDetailListProvider;
import com.elnolin.eatery.print.provider.impl.ConsumeBillProvider;
import com.elnolin.eatery.print.provider.impl.CustomerBillProvider;
import com.elnolin.eatery.print.provider.impl.FinanceBillProvider;
import com.elnolin.eatery.print.provider.impl.InstanceAddProvider;
import com.elnolin.eatery.print.provider.impl.InstanceMinusProvider;
import com.elnolin.eatery.print.provider.impl.InstanceUrgencyProvider;
import com.elnolin.eatery.print.provider.impl.OrderChangeSeatProvider;
import com.elnolin.eatery.print.provider.impl.OrderCombineProvider;
import com.elnolin.eatery.print.provider.impl.OrderDetailProvider;
import com.elnolin.eatery.print.provider.impl.OrderUrgencyProvider;
import com.elnolin.eatery.print.provider.impl.ShiftBillProvider;
import com.elnolin.eatery.print.vo.BillDetailListVO;
import com.elnolin.eatery.print.vo.ConsumeBillVO;
import com.elnolin.eatery.print.vo.CustomerBillVO;
import com.elnolin.eatery.print.vo.FinanceBillVO;
import com.elnolin.eatery.print.vo.InstanceAddVO;
import com.elnolin.eatery.print.vo.InstanceMinusVO;
import com.elnolin.eatery.print.vo.InstanceUrgencyVO;
import com.elnolin.eatery.print.vo.OrderChangeSeatVO;
import com.elnolin.eatery.print.vo.OrderCombineVO;
import com.elnolin.eatery.print.vo.OrderDetailVO;
import com.elnolin.eatery.print.vo.OrderUrgencyVO;
import com.elnolin.eatery.print.vo.PrintVO;
import com.elnolin.eatery.print.vo.ShiftBillVO;
import com.elnolin.eatery.work.bo.PrintBill;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum ChangeType{
    /** 结账单变更 */
    @Description(voType = BillDetailListVO.class, providerType = IBillDetailListProvider.class, defaultProvider = BillDetailListProvider.class)
    BILL_DETAIL_LIST,
    /** 消费单列表 */
    @Description(voType = ConsumeBillVO.class, providerType = ICustomerBillPrintDataProvider.class, defaultProvider = ConsumeBillProvider.class)
    CONSUME_BILL,
    /** 顾客账单 */
    @Description(voType = CustomerBillVO.class, providerType = ICustomerBillPrintDataProvider.class, defaultProvider = CustomerBillProvider.class)
    CUSTOMER_BILL,
    /** 财务联的打印数据 */
    @Description(voType = FinanceBillVO.class, providerType = IFinanceBillPrintDataProvider.class, defaultProvider = FinanceBillProvider.class)
    FINANCE_BILL,
    /** 菜品新增的打印数据 */
    @Description(voType = InstanceAddVO.class, providerType = IInstanceAddPrintDataProvider.class, defaultProvider = InstanceAddProvider.class)
    INSTANCE_ADD,
    /** 菜品减菜的打印数据 */
    @Description(voType = InstanceMinusVO.class, providerType = IInstanceMinusPrintDataProvider.class, defaultProvider = InstanceMinusProvider.class)
    INSTANCE_MINUS,
    /** 菜品加急的打印数据 */
    @Description(voType = InstanceUrgencyVO.class, providerType = IInstanceUrgencyPrintDataProvider.class, defaultProvider = InstanceUrgencyProvider.class)
    INSTANCE_URGENCY,
    /** 改变座位的打印信息 */
    @Description(voType = OrderChangeSeatVO.class, providerType = IOrderChangeSeatPrintDataProvider.class, defaultProvider = OrderChangeSeatProvider.class)
    ORDER_CHANGE_SEAT,
    /** 并单的打印信息 */
    @Description(voType = OrderCombineVO.class, providerType = IOrderCombinePrintDataProvider.class, defaultProvider = OrderCombineProvider.class)
    ORDER_COMBINE,
    /** 订单详情 */
    @Description(voType = OrderDetailVO.class, providerType = IOrderDetailPrintDataProvider.class, defaultProvider = OrderDetailProvider.class)
    ORDER_DITAIL,
    /** 整单加急的打印数据 */
    @Description(voType = OrderUrgencyVO.class, providerType = IOrderUrgencyPrintDataProvider.class, defaultProvider = OrderUrgencyProvider.class)
    ORDER_URGENCY,
    /** 交接单打印数据 */
    @Description(voType = ShiftBillVO.class, providerType = IShiftBillPrintDataProvider.class, defaultProvider = ShiftBillProvider.class)
    SHIFT_BILL;

    /**
     * Declared above the static block so it is set before that block logs: enum constants are
     * created first, then static fields and blocks run in textual order.
     */
    private static final Logger logger = LoggerFactory.getLogger(ChangeType.class);

    /**
     * 打印动作-ChangeType的映射
     */
    private static Map<Integer, ChangeType> actionMap;

    /**
     * The leading slash makes Class.getResource resolve from the classpath root, e.g.
     * CUSTOMER_BILL becomes /template/CUSTOMER_BILL.xml.
     */
    private static final String URL_SUFFIX = "/template/%s.xml";
    /**
     * Text variant, which getTemplateUri tries before the XML one.
     */
    private static final String TEXT_URL_SUFFIX = "/template/%s.txt";

    static {
        logger.info("=============== Description ===============");

        // getFields returns only public members, which here are the twelve constants; each carries
        // Description, so the annotation check below skips none of them at present.
        Field[] declared = ChangeType.class.getFields();
        Arrays.sort(declared, new Comparator<Field>() {

            /**
             * 按打印动作比较两个枚举常量，排序使用
             */
            @Override
            public int compare(Field o1, Field o2) {

                // Orders by the code from getAction, so types without a PrintBill constant (-1)
                // sort first; valueOf turns the field name back into its constant.
                return ChangeType.valueOf(o1.getName()).getAction() < ChangeType.valueOf(o2.getName()).getAction() ? -1
                    : 1;
            }
        });

        for (Field field : declared) {

            if (field.getAnnotation(Description.class) == null) {
                continue;
            }

            Description desc = field.getAnnotation(Description.class);
            // No constant sets description(), so the annotation default is what is logged here and
            // cached by getName.
            logger.info("Name: " + field.getName() + "\tDescription: " + desc.description());
            logger.info("\tIndex: " + ChangeType.valueOf(field.getName()).ordinal());
            // getAction returns -1 when PrintBill has no usable constant of that name, and the log
            // marks such types as printed manually.
            logger.info("\tAction: " + ChangeType.valueOf(field.getName()).getAction()
                + (ChangeType.valueOf(field.getName()).getAction() == -1 ? "\tPrint documents manually"
                    : "\tAutomatically print documents"));
            logger.info("\tDataType: " + desc.voType());
            logger.info("\tPrivider: " + ChangeType.valueOf(field.getName()).getProviderType());
            logger.info("\tDefault Privider: " + ChangeType.valueOf(field.getName()).getDefaultProvider());
            // Logs the resolved .txt or .xml URI, or null when neither resource exists.
            logger.info("\tTemplateURI: " + ChangeType.valueOf(field.getName()).getTemplateUri());
        }

        logger.info("**************** END! ****************");
    }

    /** 打印动作，取自PrintBill中的同名常量，-1表示手动打印 **/
    private int action;

    /**
     * Caches the annotation's description text and stays null until getName runs; it is separate
     * from Enum.name(), the identifier that every reflective lookup matches against.
     */
    private String name;

    /**
     * Provider interface from the annotation, filled on first call to getProviderType.
     */
    private Class<? extends IPrintDataProvider<? extends PrintVO>> providerType;

    /** 默认的数据提供者 */
    private Class<? extends IPrintDataProvider<? extends PrintVO>> defaultProvider;

    /** 模板数据vo */
    private Class<? extends PrintVO> voType;

    /**
     * Builds the action-to-constant map once; the method is synchronized, so only one thread
     * builds it. Constants that share an action overwrite earlier ones in declaration order, so if
     * several resolve to -1 the last one is kept. An action that no constant maps to returns null.
     */
    public static synchronized ChangeType getChangeType(int action) {

        if (null == actionMap) {
            actionMap = new HashMap<Integer, ChangeType>();
            for (ChangeType changeType : ChangeType.values()) {
                actionMap.put(changeType.getAction(), changeType);
            }
        }
        return actionMap.get(action);
    }

    public final int getAction() {

        // Only a positive action is cached; -1, or a zero or negative PrintBill value, causes a
        // new reflective scan on every call.
        if (this.action > 0) {
            return this.action;
        }
        // Needs a public PrintBill field with exactly this constant's identifier, e.g.
        // ORDER_URGENCY needs PrintBill.ORDER_URGENCY.
        for (Field field : PrintBill.class.getFields()) {
            if (!field.getName().equals(this.name())) {
                continue;
            }
            try {
                // The argument is ignored for a static field. A value that is not a Short, or a
                // failed read, throws into the empty catch, and the method falls through to -1.
                Object result = field.get(PrintBill.class);
                return this.action = (Short)result;
            } catch (Exception e) {
                // 如果有错误，是因为没有对应类型的常量
                // @see com.elnolin.eatery.work.bo.PrintBill
            }
        }
        return -1;
    }

    /**
     * 获取变更类型对应的模板URI，优先使用文本模板
     */
    private URI getTemplateUri() {

        try {
            ChangeType changeType = this;
            // e.g. ORDER_COMBINE gives /template/ORDER_COMBINE.txt.
            String resourcePath = String.format(TEXT_URL_SUFFIX, changeType.name());
            // For a constant without its own body, getClass() is ChangeType itself, so the path
            // resolves through ChangeType's class.
            java.net.URL uri = changeType.getClass().getResource(resourcePath);
            if (null == uri) {
                resourcePath = String.format(URL_SUFFIX, changeType.name());
            }
            // Resolves again with whichever path is left: the .txt path if it was found, otherwise
            // the .xml fallback.
            uri = changeType.getClass().getResource(resourcePath);

            // Null when neither template is on the classpath.
            return null == uri ? null : uri.toURI();
        } catch (URISyntaxException e) {
            // A resource URL that can't be converted to a URI is treated like a missing template.
            return null;
        }
    }

    public final Class<? extends IPrintDataProvider<? extends PrintVO>> getDefaultProvider() {

        if (null != this.defaultProvider) {
            return this.defaultProvider;
        }
        // Copies the annotation value from the field whose name equals this constant's identifier;
        // the result stays null only if no annotated field matches.
        for (Field field : ChangeType.class.getFields()) {

            if (null == field.getAnnotation(Description.class)) {
                continue;
            }
            Description description = field.getAnnotation(Description.class);
            if (field.getName().equals(this.name())) {
                this.defaultProvider = description.defaultProvider();
                return this.defaultProvider;
            }
        }
        return this.defaultProvider;
    }

    public final String getName() {

        if (null != this.name) {
            return this.name;
        }
        // Same lazy lookup as getDefaultProvider, reading description() instead.
        for (Field field : ChangeType.class.getFields()) {
            if (null == field.getAnnotation(Description.class)) {
                continue;
            }

            Description description = field.getAnnotation(Description.class);

            if (field.getName().equals(this.name())) {
                this.name = description.description();
                return this.name;
            }
        }
        return this.name;
    }

    /**
     * 加菜改变单的判断
     */
    public final boolean isInstanceChange() {

        return this == ChangeType.INSTANCE_ADD || this == ChangeType.INSTANCE_MINUS
            || this == ChangeType.INSTANCE_URGENCY;
    }

    /**
     * 整单改变消息的判断
     */
    public final boolean isOrderChange() {

        return this == ChangeType.ORDER_COMBINE || this == ChangeType.ORDER_CHANGE_SEAT
            || this == ChangeType.ORDER_URGENCY;
    }

    public final Class<? extends IPrintDataProvider<? extends PrintVO>> getProviderType() {

        if (null != this.providerType) {
            return this.providerType;
        }
        // Same lazy lookup as getDefaultProvider, reading providerType().
        for (Field field : ChangeType.class.getFields()) {

            if (null == field.getAnnotation(Description.class)) {
                continue;
            }
            Description description = field.getAnnotation(Description.class);
            if (field.getName().equals(this.name())) {
                this.providerType = description.providerType();
                return this.providerType;
            }
        }
        return this.providerType;
    }

    /**
     * 变更类型的描述：模板数据类型、数据提供者接口及其默认实现
     */
    @Retention(RetentionPolicy.RUNTIME)
    private @interface Description {

        /**
         * Optional label; every constant above leaves it at this default.
         */
        String description() default "";

        /**
         * Template data class; only logged at class initialization.
         */
        Class<? extends PrintVO> voType();

        /**
         * Interface that a provider for this type must implement.
         */
        Class<? extends IPrintDataProvider<? extends PrintVO>> providerType();

        /**
         * Implementation class returned by getDefaultProvider.
         */
        Class<? extends IPrintDataProvider<? extends PrintVO>> defaultProvider();
    }
}
