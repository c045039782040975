/*
 * Manages restaurant reservations. It lists reservations and fills in each one's sales person and
 * seat names, and can export that list to an .xls file under the web root. It creates and updates
 * a reservation (Reserve) and keeps one ReserveOrder row per chosen seat, splitting the advance
 * payment and headcount across those rows. It also warns about seat clashes within an hour of the
 * booking time and replaces a reservation's dish lines (ReserveInstance), pricing each line from
 * menu, set-menu, spec and make data. baseDAO handles single-entity get, query, save, update and
 * delete. queryDAO and reserveDAO run the listing and clash searches, and every filtered query is
 * built by queryBuilderFactory as column-equality conditions.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.menu.bo.BookMenu;
import com.elnolin.eatery.menu.bo.Menu;
import com.elnolin.eatery.menu.bo.MenuMake;
import com.elnolin.eatery.menu.bo.MenuProducePlan;
import com.elnolin.eatery.menu.bo.MenuSpecDetail;
import com.elnolin.eatery.reserve.bo.Reserve;
import com.elnolin.eatery.reserve.bo.ReserveInstance;
import com.elnolin.eatery.reserve.bo.ReserveOrder;
import com.elnolin.eatery.reserve.vo.ReserveVO;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.IReserveService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IQueryDAO;
import com.elnolin.eatery.server.dao.IReserveDAO;
import com.elnolin.eatery.system.bo.SpecDetail;
import com.elnolin.eatery.utils.DateUtil;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.bo.MenuMakeView;
import com.elnolin.eatery.view.bo.ReserveOrderView;
import com.elnolin.eatery.view.bo.SeatReserve;
import com.elnolin.eatery.work.bo.Seat;
import com.elnolin.query.QueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * The class-level read-only transaction covers the query methods. Each method that writes declares
 * readOnly = false itself.
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class ReserveServiceImpl implements IReserveService {
    /**
     * Set through setQueryDAO. It serves the paged reservation list, the reserve-order view and
     * the seat-reservation view.
     */
    private IQueryDAO queryDAO;
    /**
     * Set through setBaseDAO. It handles every plain entity read and write in this class.
     */
    private IBaseDAO baseDAO;

    /**
     * Used only by checkReserve to find clashing reservations by time window and seat.
     */
    @Autowired(required = true)
    private IReserveDAO reserveDAO;
    /**
     * 1000 * 60 * 60 = 3,600,000 ms, which fits in an int. checkReserve adds and subtracts it to
     * make a two-hour window.
     */
    private static final Integer HOUR_MILLIS = 1000 * 60 * 60; //一个小时的时间戳

    @Autowired(required = true)
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }

    /**
     * Creates a builder for one entity class. Every query here adds equality conditions on column
     * names such as RESERVEID.
     */
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;

    /*
         * (non-Javadoc)
         * @see
         * com.elnolin.eatery.server.IReserveService#getReserveInstances(java.
         * lang.String)
         */
    @Override
    public List<ReserveInstance> getReserveInstances(String reserveId) {
        // A null or blank id returns an empty list without querying, so no query runs with an
        // empty reservation filter.
        if (StringUtil.isEmpty(reserveId)) {
            return new ArrayList<ReserveInstance>();
        }

        QueryBuilder accBuilder = queryBuilderFactory.createQueryBuilder(ReserveInstance.class);
        accBuilder.eq("RESERVEID", reserveId);
        return baseDAO.query(ReserveInstance.class, accBuilder);
    }

    /**
     * @param queryDAO the queryDAO to set
     */
    @Autowired(required = true)
    public void setQueryDAO(IQueryDAO queryDAO) {
        this.queryDAO = queryDAO;
    }

    /**
     * 【功能描述】 获取预定列表
     *
     * @param seatName
     * @param rangeType
     * @param startDateStr
     * @param endDateStr
     * @param pageIndex
     * @param pageSize
     * @return List<ReserveVO>
     */
    @Override
    public List<ReserveVO> getReserveVOs(String seatName, String rangeType, String startDateStr, String endDateStr, Integer pageIndex, Integer pageSize) {

        // A blank seat name is handed on as null rather than as an empty string.
        seatName = StringUtil.emptyToNull(seatName);
        Date startDate = null;
        Date endDate = null;
        // Range codes: "0" sets only a start of now; "1" is today; "2" is tomorrow; "3" runs from
        // this week's Monday to the week's end; "4" covers this month; "5" parses the caller's two
        // strings. A null or unknown code leaves both dates null.
        if (rangeType != null) {
                if (rangeType.equals("0")) {
                    startDate = new Date();
                } else if (rangeType.equals("1")) {
                    startDate = new Date();
                    endDate = new Date();
                } else if (rangeType.equals("2")) {
                    startDate = DateUtil.getNextDay();
                    endDate = DateUtil.getNextDay();
                } else if (rangeType.equals("3")) {
                    startDate = DateUtil.convertString2Date(DateUtil.getMondayOfWeek());
                    endDate = DateUtil.convertString2Date(DateUtil.getEndWeekday());
                } else if (rangeType.equals("4")) { // 本月1日至本月的最后一天
                    startDate = DateUtil.convertString2Date(DateUtil.getFirstDayOfMonth());
                    endDate = DateUtil.convertString2Date(DateUtil.getEndDayOfMonth());
                } else if (rangeType.equals("5")) {
                    startDate = DateUtil.convertString2Date(startDateStr);
                    endDate = DateUtil.convertString2Date(endDateStr);
                }

        }
        // The DAO returns one page of reservations. The loop below adds a sales name, the seat
        // list and the seat names to each one.
        List<ReserveVO> result = queryDAO.queryReserveVOs(seatName, startDate, endDate, pageIndex, pageSize);
        String seatNames = null;
        List reserveOrders = null;
        List<Seat> seats = null;
        if (result != null && result.size() > 0) {
            for (ReserveVO reserveVO : result) {
                // Each row costs one User lookup and one order query, plus one Seat lookup per
                // order. Work therefore grows with page size times seat count.
                User user = baseDAO.get(User.class, reserveVO.getSalesId());
                reserveVO.setSaleName(user == null ? "" : user.getName());
                // Seat state is reset for every reservation so names do not carry over. A
                // reservation with no orders skips the rest and keeps no seat name, seat list or
                // reserveOrderId.
                seatNames = null;
                seats = new ArrayList<Seat>();
                reserveOrders = getReserveOrders(reserveVO.getId());
                if (reserveOrders == null || reserveOrders.size() == 0) {continue;}
                // The first order returned stands in as the reservation's single reserveOrderId.
                reserveVO.setReserveOrderId(((ReserveOrder)reserveOrders.get(0)).getId());
                for (Iterator iterator = reserveOrders.iterator(); iterator.hasNext();) {
                    ReserveOrder reserveOrder = (ReserveOrder)iterator.next();
                    Seat seat = baseDAO.get(Seat.class, reserveOrder.getSeatId());
                    seats.add(seat);
                    // Names are joined with commas in query order, so seats A1 then A2 give
                    // "A1,A2".
                    if (seatNames == null) {
                        seatNames = seat.getName();
                    } else {
                        seatNames = seatNames + "," + seat.getName();
                    }
                }
                reserveVO.setSeatName(seatNames);
                reserveVO.setSeats(seats);
            }
        }
        return result;
    }

    /**
     * 【功能描述】 导出预订
     *
     * @param seatName
     * @param rangeType
     * @param startDateStr
     * @param endDateStr
     * @param pageIndex
     * @param pageSize
     * @return String
     */
    @Override
    public String getExportFileUrl(String seatName, String rangeType, String startDateStr, String endDateStr, Integer pageIndex, Integer pageSize) {
        // The export reuses the listing with the same paging, so only the requested page ends up
        // in the file.
        List<ReserveVO> listVo = getReserveVOs(seatName, rangeType, startDateStr, endDateStr, pageIndex, pageSize);
        String[][] datas;
        if (listVo != null && listVo.size() > 0) {
            // One extra row is allocated because row 0 holds the headers and data starts at row 1.
            datas = createExportTable(listVo.size() + 1);

            for (int row = 1; row < listVo.size() + 1; row++) {
                ReserveVO vo = listVo.get(row - 1);
                String[] record = datas[row];
                // 状态
                String status = null;
                // Status codes map to fixed labels. Code 0 gives an empty label, and any code
                // without a case leaves null, which buildWorkbook writes as an empty cell.
                switch (vo.getStatus()) {
                    case 0:
                        status = "";
                        break;
                    case 2:
                        status = "待审";
                        break;
                    case 3:
                        status = "取消";
                        break;
                    case 4:
                        status = "预定";
                        break;
                    case 5:
                        status = "过期";
                        break;
                    case 6:
                        status = "已到";
                        break;
                    default:
                        break;
                }
                // record is the same array as datas[row], so writes through either one fill the
                // same row.
                record[0] = status;
                // 就餐时间
                datas[row][1] = DateUtil.convertDate2String(new Date(vo.getReserveDate().longValue()), "yyyy-MM-dd HH:mm");
                // 预定人
                datas[row][2] = vo.getName();
                // 联系电话
                datas[row][3] = vo.getMobile() + (StringUtil.isEmpty(vo.getTel()) ? "" : "/" + vo.getTel());
                // 座位
                datas[row][4] = vo.getSeatName();
                // 人数
                datas[row][5] = String.valueOf(vo.getPeopleNum());
                // 客户经理
                datas[row][6] = vo.getSaleName();
                // 预定金额
                datas[row][7] = String.valueOf(vo.getAdvancePay());
                // 预定菜肴
                datas[row][8] = describeInstances(vo.getId());
                // 客单备注
                datas[row][9] = vo.getTaste();

            }
        } else {
            // An empty result still produces a file holding only the header row.
            datas = createExportTable(1);
        }
        // The caller receives the web-root-relative path of the written file.
        return exportToFile(datas);
    }

    /**
     * 【功能描述】 导出文件
     *
     * @param records
     * @return String
     */
    private static String exportToFile(String[][] records) {
        // Files go into download_files under the web root. A random UUID name keeps exports from
        // overwriting one another.
        String relativePath = "download_files/";
        String filename = "reserveInfo_" + UUID.randomUUID().toString();
        // Each export gets its own file name. The return value is the path
        // relative to the web root.
        String filePath = Platform.getWebRoot() + "/" + relativePath + filename + ".xls";

        try {
            // The folder is the path before the last slash. mkdir creates only that last level, so
            // the web root itself must already exist.
            String path = StringUtils.substringBeforeLast(filePath, "/");
            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdir();
            }
            // The stream is opened before the workbook is built, so the file exists even if
            // building or writing fails afterwards.
            FileOutputStream out = new FileOutputStream(filePath);

            String name = "预订单";
            HSSFWorkbook work = buildWorkbook(name, records);
            work.write(out);
            out.close();
            // The web root is left out of the result, for example
            // "download_files/reserveInfo_<uuid>.xls".
            return relativePath + filename + ".xls";
        } catch (Exception e) {
            // Any failure while creating the folder or file, or building or writing the workbook,
            // becomes a BizException carrying only the message key.
            throw new BizException("MULTI_000363");
        }
    }

    /**
     * 【功能描述】 生成EXCEL
     *
     * @param name
     * @param records
     * @return HSSFWorkbook
     */
    private static HSSFWorkbook buildWorkbook(String name, String[][] records) {
        // One sheet named by name is created. records[i][j] becomes row i, column j, so the header
        // row lands first.
        HSSFWorkbook work = new HSSFWorkbook();
        HSSFSheet sheet = work.createSheet(name);
        HSSFRow row = null;
        for (int row_count = 0; row_count < records.length; row_count++) {
            row = sheet.createRow(row_count);

            for (int cel_count = 0; cel_count < records[row_count].length; cel_count++) {

                HSSFCell cell = row.createCell(cel_count);
                // Null or empty values are written as "" so every cell holds a text value.
                HSSFRichTextString text = new HSSFRichTextString(StringUtil.isEmpty(records[row_count][cel_count]) ? "" : records[row_count][cel_count]);
                cell.setCellValue(text);
            }
        }

        return work;
    }

    /**
     * @param id
     * @return String
     */
    private String describeInstances(String id) {
        // Builds one line describing the reservation's dishes. Each dish is the name, then
        // bracketed make, taste, spec, a swappable marker when childId is set, memo, and finally
        // always quantity and unit. A dish X with num N and unit U and nothing else gives "X（NU）".
        StringBuilder result = new StringBuilder();

        List<ReserveInstance> instances = getReserveInstances(id);
        for (ReserveInstance instance : instances) {
            // Every entry is prefixed with a full-width comma. The leading comma is removed at the
            // end instead of tracking whether an entry is the first.
            result.append("，");

            result.append(instance.getName());
            if (!StringUtil.isEmpty(instance.getMakeName())) {
                result.append("（").append(instance.getMakeName()).append("）");
            }
            if (!StringUtil.isEmpty(instance.getTaste())) {
                result.append("（").append(instance.getTaste()).append("）");
            }
            if (!StringUtil.isEmpty(instance.getSpecDetailName())) {
                result.append("（").append(instance.getSpecDetailName()).append("）");
            }
            if (!StringUtil.isEmpty(instance.getChildId())) {
                result.append("（-可换）");
            }
            if (!StringUtil.isEmpty(instance.getMemo())) {
                result.append("（").append(instance.getMemo()).append("）");
            }
            result.append("（").append(instance.getNum()).append(instance.getUnit()).append("）");
        }
        if (result.length() > 0) {
            // An empty instance list leaves the builder empty, so nothing is deleted and "" is
            // returned.
            result.deleteCharAt(0);
        }
        return result.toString();
    }

    private static String[][] createExportTable(int rowCount) {
        // Ten fixed columns, matching the indexes filled in getExportFileUrl. Row 0 gets headers;
        // later rows stay null until filled.
        String[][] datas = new String[rowCount][10];
        // 状态
        datas[0][0] = "状态";
        // 就餐时间
        datas[0][1] = "就餐时间";
        // 预定人
        datas[0][2] = "预订人";
        // 联系电话
        datas[0][3] = "联系电话";
        // 座位
        datas[0][4] = "座位";
        // 人数
        datas[0][5] = "人数";
        // 客户经理
        datas[0][6] = "客户经理";
        // 预定金额
        datas[0][7] = "预订金额";
        // 预定菜肴
        datas[0][8] = "预定菜肴";
        // 客单备注
        datas[0][9] = "客单备注";
        return datas;
    }

    /**
     * Returns every ReserveOrder of the reservation, one per linked seat.
     */
    private List<ReserveOrder> getReserveOrders(String reserveId) {
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(ReserveOrder.class);
        builder.eq("RESERVEID", reserveId);
        return baseDAO.query(ReserveOrder.class, builder);
    }

    /**
     * Brings the reservation's orders in line with seatIds. Orders for seats not listed are
     * deleted, and a null seatIds deletes all of them. Each listed seat then gets a new order or
     * an updated existing one, sharing the advance payment and headcount between them.
     */
    private void syncReserveOrders(Reserve reserve, String[] seatIds) {
        List<ReserveOrder> reserveOrders = getReserveOrders(reserve.getId());

        //将废弃的座位从预定关联中移除
        if (reserveOrders != null) {
            for (ReserveOrder reserveOrder : reserveOrders) {
                String seatId = reserveOrder.getSeatId();
                boolean exist = false;

                if (seatIds != null) {
                    for (int index = 0; index < seatIds.length; index++) {
                        if (seatIds[index].equals(seatId)) {
                            exist = true;
                            break;
                        }
                    }
                }

                if (!exist) {
                    // The order's lastVer is passed with its id on deletion.
                    baseDAO.delete(ReserveOrder.class, reserveOrder.getId(), reserveOrder.getLastVer());
                }
            }
        }

        //将新增的座位写入到关联并均分人数以及预定金额
        if (seatIds != null && seatIds.length > 0) {
            double totalAdvancePay = 0d;
            int totalPeopleNum = 0;

            // Every seat but the last gets the rounded equal share of pay and the integer share of
            // people. With 10 people over 3 seats, the first two get 3 each and the last gets 10 -
            // 6 = 4.
            double advancePay = NumberUtils.round(reserve.getAdvancePay() / seatIds.length); //预定金额均摊结果
            int peopleNum = reserve.getPeopleNum() / seatIds.length; //人数均摊结果

            for (int index = 0; index < seatIds.length; index++) {
                String seatId = seatIds[index];

                ReserveOrder reserveOrder = null;
                if (reserveOrders != null) {
                    for (ReserveOrder item : reserveOrders) {
                        // Matching by seat id keeps an existing order and updates it in place
                        // rather than recreating it.
                        if (item.getSeatId().equals(seatId)) {
                            reserveOrder = item;
                            break;
                        }
                    }
                }

                // Only the last seat takes the remainder, so the order amounts add up to the
                // reservation's totals.
                if (index < seatIds.length - 1) {
                    //除最后一个订单外，如果金额无法均摊，使用剩余的金额进行兜底
                    if (reserveOrder == null) {
                        createReserveOrder(reserve, seatIds[index], advancePay, peopleNum);
                    }
                    else {
                        updateReserveOrder(reserve, reserveOrder, advancePay, peopleNum);
                    }
                    totalAdvancePay += advancePay;
                    totalPeopleNum += peopleNum;
                }
                else{
                    if (reserveOrder == null) {
                        createReserveOrder(reserve, seatIds[index], reserve.getAdvancePay() - totalAdvancePay, reserve.getPeopleNum() - totalPeopleNum);
                    }
                    else{
                        updateReserveOrder(reserve, reserveOrder, reserve.getAdvancePay() - totalAdvancePay, reserve.getPeopleNum() - totalPeopleNum);
                    }
                }
            }
        }
    }

    /**
     * Only amounts, memo and statuses change. The order's seat and reservation links stay as
     * stored. Status goes back to STATUS_INIT and reserveStatus mirrors the reservation.
     */
    private void updateReserveOrder(Reserve reserve, ReserveOrder reserveOrder, double advancePay, int peopleNum) {
        reserveOrder.setAdvancePay(advancePay);
        reserveOrder.setPeopleCount(peopleNum);
        reserveOrder.setMemo(reserve.getTaste());
        reserveOrder.setStatus(ReserveOrder.STATUS_INIT);
        reserveOrder.setReserveStatus(reserve.getStatus());
        baseDAO.update(reserveOrder);
    }

    /**
     * Links a new order to the seat and reservation. The reservation's taste becomes the order
     * memo, the same value updateReserveTaste keeps in step.
     */
    private ReserveOrder createReserveOrder(Reserve reserve, String seatId, double advancePay, int peopleNum) {
        ReserveOrder reserveOrder = new ReserveOrder();
        reserveOrder.setSeatId(seatId);
        reserveOrder.setReserveId(reserve.getId());
        reserveOrder.setAdvancePay(advancePay);
        reserveOrder.setPeopleCount(peopleNum);
        reserveOrder.setMemo(reserve.getTaste());
        reserveOrder.setStatus(ReserveOrder.STATUS_INIT);
        reserveOrder.setReserveStatus(reserve.getStatus());
        baseDAO.save(reserveOrder);
        return reserveOrder;
    }

    /**
     * Copies the editable fields from the submitted reservation. The id, status, linkStatus, taste
     * and confirmId are not copied, so updateReserve leaves them as stored.
     */
    private static void copyReserveFields(Reserve entry, Reserve source) {
        entry.setReserveDate(source.getReserveDate());
        entry.setName(source.getName());
        // The spell is computed from the name just copied, so it always follows the new name.
        entry.setSpell(StringUtil.getSpell(entry.getName()));
        entry.setPeopleNum(source.getPeopleNum());
        entry.setMobile(source.getMobile());
        entry.setTel(source.getTel());
        // A null advance payment is stored as 0, so syncReserveOrders can divide it without a
        // null.
        entry.setAdvancePay(source.getAdvancePay() == null ? 0d : source.getAdvancePay());
        entry.setStandard(source.getStandard());
        entry.setMemo(source.getMemo());
        entry.setSalesId(source.getSalesId());
        entry.setOperatorId(Platform.getCurrentUser());
    }

    /**
     * A produce plan set for the dish itself wins. Otherwise the dish kind's plan is used, and if
     * neither exists the instance's plan id is cleared.
     */
    public void updateInstanceProducePlan(ReserveInstance instance) {
        MenuProducePlan plan = findProducePlan(instance.getMenuId(), MenuProducePlan.TYPE_MENU);

        if (plan == null) {
            plan = findProducePlan(instance.getKindMenuId(), MenuProducePlan.TYPE_KIND);
        }

        if (plan == null) {
            instance.setProdPlanId(null);
        }
        else {
            instance.setProdPlanId(plan.getProdPlanId());
        }
    }

    /**
     * When several plans match, the first one the query returns is used.
     */
    private MenuProducePlan findProducePlan(String targetId, Short type) {
        QueryBuilder builder = queryBuilderFactory.createQueryBuilder(MenuProducePlan.class);
        builder.eq("MENUORKINDID", targetId);
        builder.eq("TYPE", type);
        List<MenuProducePlan> plans = baseDAO.query(MenuProducePlan.class, builder);
        if (plans == null || plans.isEmpty()) {
            return null;
        }

        return plans.iterator().next();
    }

    /* (non-Javadoc)
     * @see com.elnolin.eatery.server.IReserveService#queryReserverOrders(java.lang.String, java.lang.String, java.lang.String, java.lang.Boolean)
     */
    @Override
    public List<ReserveOrderView> queryReserverOrders(String name, String startDate, String endDate, Boolean includeBack) {
        // Passes the filters straight to the query DAO.
        return queryDAO.queryReserveOrders(name, startDate, endDate, includeBack);
    }

    /* (non-Javadoc)
     * @see com.elnolin.eatery.server.IReserveService#getReserve(java.lang.String)
     */
    @Override
    public Reserve getReserve(String reserveId) {
        return baseDAO.get(Reserve.class, reserveId);
    }

    /* (non-Javadoc)
     * @see com.elnolin.eatery.server.IReserveService#getReserveOrder(java.lang.String)
     */
    @Override
    public ReserveOrder getReserveOrder(String reserveOrderId) {
        return baseDAO.get(ReserveOrder.class, reserveOrderId);
    }

    /* (non-Javadoc)
     * @see com.elnolin.eatery.server.IReserveService#getEntitySeatReserve(java.lang.String)
     */
    @Override
    public List<SeatReserve> getEntitySeatReserve(String entityId) {
        return queryDAO.getEntitySeatReserve();
    }

    /**
     * 【功能描述】 更新预订状态和联系状态
     *
     * @param reserveId
     * @param status
     * @param linkStatus
     */
    @Override
    @Transactional(readOnly = false)
    public void updateReserveStatus(String reserveId, Short status, Short linkStatus) {

        // Nothing is written when both status and linkStatus already match. Orders are touched
        // only when status changes, and each only if its reserveStatus differs.
        Reserve reserve = baseDAO.get(Reserve.class, reserveId);
        // A missing reservation makes Assert throw IllegalArgumentException with the message key.
        Assert.notNull(reserve, "MULTI_000982");// 数据不存在

        if (!status.equals(reserve.getStatus()) || !linkStatus.equals(reserve.getLinkStatus())) {
            if(!status.equals(reserve.getStatus())){
                // 更新预订详情
                QueryBuilder builder = queryBuilderFactory.createQueryBuilder(ReserveOrder.class);
                builder.eq("RESERVEID", reserveId);
                List<ReserveOrder> reserveOrders = baseDAO.query(ReserveOrder.class, builder);
                if (reserveOrders != null && reserveOrders.size() > 0) {
                    for (ReserveOrder reserveOrder : reserveOrders) {
                        if(!status.equals(reserveOrder.getReserveStatus())){
                            reserveOrder.setReserveStatus(status);
                            baseDAO.update(reserveOrder);
                        }
                    }
                }
                reserve.setStatus(status);
            }
            // linkStatus is written whenever either value changed, even if it alone is unchanged.
            reserve.setLinkStatus(linkStatus);
            baseDAO.update(reserve);
        }
    }

    /**
     * 【功能描述】 更新客单备注
     *
     * @param reserveId
     * @param taste
     */
    @Override
    @Transactional(readOnly = false)
    public void updateReserveTaste(String reserveId, String taste) {
        // The taste goes on the reservation and is copied into every order's memo, so the two stay
        // equal.
        Reserve reserve = baseDAO.get(Reserve.class, reserveId);
        Assert.notNull(reserve, "MULTI_000982");// 数据不存在
        reserve.setTaste(taste);
        baseDAO.update(reserve);

        // 更新预订详情
        List<ReserveOrder> reserveOrders = getReserveOrders(reserveId);
        if (reserveOrders != null) {
            for (ReserveOrder reserveOrder : reserveOrders) {
                reserveOrder.setMemo(taste);
                baseDAO.update(reserveOrder);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.elnolin.eatery.server.IReserveService#saveReserve(com.elnolin.eatery.reserve.bo.Reserve, java.lang.String[])
     */
    @Override
    @Transactional(readOnly = false)
    public void saveReserve(Reserve reserve, String[] seatIds) {
        Assert.notNull(reserve, "MULTI_000982");// 数据不存在
        // A fresh entity is built from defaults instead of saving the argument. confirmId is set
        // only here, on creation.
        Reserve entry = new Reserve();
        entry.initDefault();
        entry.setConfirmId(Platform.getCurrentUser()); // 确认人

        copyReserveFields(entry, reserve);
        // The reservation is saved before syncing, and the orders take their reserve link from
        // entry.getId().
        baseDAO.save(entry);

        syncReserveOrders(entry, seatIds);
    }

    /* (non-Javadoc)
     * @see com.elnolin.eatery.server.IReserveService#updateReserve(com.elnolin.eatery.reserve.bo.Reserve, java.lang.String[])
     */
    @Override
    @Transactional(readOnly = false)
    public void updateReserve(Reserve reserve, String[] seatIds) {
        Assert.notNull(reserve, "MULTI_000982");// 数据不存在
        // The stored entity is loaded and only the copied fields change, so fields not copied keep
        // their persisted values.
        Reserve entry = baseDAO.get(Reserve.class, reserve.getId());
        copyReserveFields(entry, reserve);
        baseDAO.update(entry);
        syncReserveOrders(entry, seatIds);
    }

    /* (non-Javadoc)
     * @see com.elnolin.eatery.server.IReserveService#checkReserve(com.elnolin.eatery.reserve.bo.Reserve, java.lang.String[])
     */
    @Override
    public String checkReserve(Reserve reserve, String[] seatIds) {
        Long reserveDate = reserve.getReserveDate();
        if (reserveDate == null) {
            // A null booking time makes Assert throw IllegalArgumentException with this message.
            Assert.notNull(reserveDate, "预定时间不能为空！");
        }

        //校验座位订台时前后一小时内是否有预订信息
        if(seatIds != null && seatIds.length > 0){
            // The window runs one hour either side of the booking, so 18:30 checks 17:30 to 19:30.
            // The reservation's own id is passed too.
            Date end = DateUtils.addMilliseconds(new Date(reserveDate.longValue()), HOUR_MILLIS);
            Date start = DateUtils.addMilliseconds(new Date(reserveDate.longValue()), -HOUR_MILLIS);
            List<ReserveVO> vos = reserveDAO.queryReserveByTimeAndSeats(start.getTime(), end.getTime(), seatIds, reserve.getId());
            if(vos != null && vos.size() > 0){
                // Only the first clash is reported, as a confirmation question showing HH:mm. A
                // null return means no clash was found.
                ReserveVO vo = vos.get(0);
                String tel = vo.getMobile();
                if(!StringUtil.isEmpty(vo.getTel())){
                    tel += "/"+vo.getTel();
                }

                return String.format("【%s】已有预定，预定时间【%s】,是否继续预定？\n预订人：%s\n联系方式：%s",
                    vo.getSeatName(),
                    DateUtil.convertDate2String(new Date(vo.getReserveDate().longValue()), "HH:mm"),
                    vo.getName(),
                    tel
                );
            }
        }

        return null;
    }

    /* (non-Javadoc)
     * @see com.elnolin.eatery.server.IReserveService#saveReserveInstances(java.lang.String, com.elnolin.eatery.reserve.bo.ReserveInstance[])
     */
    @Override
    @Transactional(readOnly = false)
    public void saveReserveInstances(String reserveId, ReserveInstance[] instances) {
        // Existing dish lines are deleted first and then rebuilt from the input, so the input
        // becomes the full new list.
        Assert.notNull(reserveId, "MULTI_000982");// 数据不存在

        // 修改前先删除再添加
        List<ReserveInstance> ris = getReserveInstances(reserveId);
        if (ris != null) {
            for (ReserveInstance ri : ris) {
                baseDAO.delete(ReserveInstance.class, ri.getId(), ri.getLastVer());
            }
        }

        for (ReserveInstance bean : instances) {
            // Only the listed fields are taken from the input. The parent link is always null and
            // status always 1.
            ReserveInstance temp = new ReserveInstance();
            temp.setReserveId(reserveId);
            temp.setKind(bean.getKind());
            temp.setParentId(null);
            temp.setPriceMode(bean.getPriceMode());
            temp.setMenuId(bean.getMenuId());
            temp.setBookMenuId(bean.getBookMenuId());
            temp.setAccountNum(bean.getAccountNum());
            temp.setNum(bean.getNum());
            temp.setMakeId(bean.getMakeId());
            temp.setMakeName(bean.getMakeName());
            temp.setFee(bean.getFee());
            temp.setSpecDetailId(bean.getSpecDetailId());
            temp.setTaste(StringUtil.emptyToNull(bean.getTaste()));
            temp.setStatus((short) 1);

            // 判断点单还是套菜
            Assert.notNull(temp.getMenuId());
            // The menu supplies name, kind and unit. A set-menu id, when given, also loads the
            // set-menu entry, which then supplies price and ratio.
            Menu menu = baseDAO.get(Menu.class, temp.getMenuId());
            BookMenu bookMenu = null;
            if (temp.getBookMenuId() != null) {
                bookMenu = baseDAO.get(BookMenu.class, temp.getBookMenuId());
            }

            // kindMenuId is stored here because updateInstanceProducePlan falls back to it.
            temp.setKindMenuId(menu.getKindMenuId());
            temp.setName(menu.getName());
            // 单位
            temp.setUnit(menu.getBuyAccount());
            // originalPrice starts equal to price, before any spec adjustment below.
            if (bookMenu == null) {
                temp.setIsRatio(menu.getIsRatio());
                temp.setPrice(menu.getPrice());
                temp.setOriginalPrice(menu.getPrice());
            } else {
                temp.setKindBookMenuId(bookMenu.getKindBookMenuId());
                temp.setIsRatio(bookMenu.getIsRatio());
                temp.setPrice(bookMenu.getPrice());
                temp.setOriginalPrice(bookMenu.getPrice());
            }

            // 规格处理
            if (!StringUtil.isEmpty(temp.getSpecDetailId())) {
                // The spec price and mode come from the menu's own spec link when one exists, then
                // updatePrice runs on them. The spec name is taken from SpecDetail whether or not
                // that link exists.
                QueryBuilder qb = queryBuilderFactory.createQueryBuilder(MenuSpecDetail.class);
                qb.eq("MENUID", temp.getMenuId());
                qb.eq("SPECITEMID", temp.getSpecDetailId());
                SpecDetail spec = baseDAO.get(SpecDetail.class, temp.getSpecDetailId());
                List<MenuSpecDetail> mspList = baseDAO.query(MenuSpecDetail.class, qb);
                if (mspList != null && !mspList.isEmpty()) {
                    MenuSpecDetail msp = mspList.iterator().next();
                    if (msp != null) {
                        temp.setSpecDetailPrice(msp.getPriceScale());
                        temp.setSpecPriceMode(msp.getPriceMode());
                        // 增加价和减少价都在此更新
                        temp.updatePrice();
                    }
                }
                temp.setSpecDetailName(spec.getName());
            } else {
                // With no spec the line gets a zero spec price in add mode.
                temp.setSpecDetailName(null);
                temp.setSpecDetailPrice(0.0);
                temp.setSpecPriceMode(SpecDetail.PRICE_MODE_ADD);
            }

            Assert.notNull(temp, "MULTI_000616");
            Assert.hasLength(temp.getMenuId(), "MULTI_000615");

            // 设置2 副计量单位
            Menu newMenu = baseDAO.get(Menu.class, temp.getMenuId());

            // 是否已经计入主菜中
            if (!Base.TRUE.equals(newMenu.getIsInclude())) {
                // The second unit is set only for a two-unit dish not already included in a main
                // dish. A two-unit dish keeps the given accountNum, defaulting to num; any other
                // dish copies num and clears the second unit.
                if (newMenu.getIsTwoAccount().equals(Base.TRUE)) {
                    // 设置 2个单位
                    temp.setAccountUnit(newMenu.getAccount());
                }

            }
            if (Base.TRUE.equals(newMenu.getIsTwoAccount())) {
                if (temp.getAccountNum() == null) {
                    // 设置2个单位
                    temp.setAccountNum(temp.getNum());
                }

            } else {

                temp.setAccountNum(temp.getNum());
                temp.setAccountUnit(null);
            }
            // Blank make fields become null, so the check below treats blank as no make.
            temp.setMakeId(StringUtil.emptyToNull(temp.getMakeId()));
            temp.setMakeName(StringUtil.emptyToNull(temp.getMakeName()));

            // 处理做法
            if (!StringUtil.isEmpty(temp.getMakeId())) {
                // For a matching menu-make view, its name, price and mode replace what was
                // submitted. Every other path gives make price 0 in MAKEPRICE_TOTAL mode.
                QueryBuilder qb = queryBuilderFactory.createQueryBuilder(MenuMakeView.class);
                qb.eq("MENUID", temp.getMenuId());
                qb.eq("MAKEID", temp.getMakeId());
                List<MenuMakeView> mmList = baseDAO.query(MenuMakeView.class, qb);

                if (mmList != null && !mmList.isEmpty()) {
                    MenuMakeView mm = mmList.iterator().next();
                    if (mm != null) {
                        // 修改做法名称根据menuId和makeId查询所得新名称
                        temp.setMakeName(mm.getName());
                        temp.setMakePrice(mm.getMakePrice());
                        temp.setMakePriceMode(mm.getMakePriceMode());
                    }
                    else {
                        temp.setMakePrice(0.0);
                        temp.setMakePriceMode(MenuMake.MAKEPRICE_TOTAL);
                    }

                }
                else {
                    temp.setMakePrice(0.0);
                    temp.setMakePriceMode(MenuMake.MAKEPRICE_TOTAL);
                }
            }
            else {
                temp.setMakePrice(0.0);
                temp.setMakePriceMode(MenuMake.MAKEPRICE_TOTAL);
            }

            // The produce plan is resolved before saving, so the saved row carries it.
            updateInstanceProducePlan(temp);
            // 保存
            baseDAO.save(temp);

        }
    }
}
