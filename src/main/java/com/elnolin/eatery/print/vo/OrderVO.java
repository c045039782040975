/*
 * Holds an order slip for printing: the ordered item instances, separate arrays for returned and
 * gifted ones, the diner count, a flag for printing ratio-based results, and statistics rows. Of
 * this class's own fields, only the statistics array is marked @Printable. The table label follows
 * the same area-seat joining rule as PrintVO.
 */
package com.elnolin.eatery.print.vo;

/**
 * 点菜单
 * 
 */
public class OrderVO extends PrintVO {

    /**
     * 退菜的instance
     */
    private InstanceVO[] backInstances;
    /**
     * 赠送的instance
     */
    private InstanceVO[] gaveInstances;

    /**
     * Ordered item instances. Like the other arrays, this stays null until its setter is called,
     * so readers must check for null.
     */
    private InstanceVO[] instances;

    /**
     * 就餐人数
     */
    private int peopleCount;
    /**
     * 是否打印比例消费的结果，默认不打印
     */
    private boolean ratio = false;
    /**
     * 请尽量使用设置方法
     */
    @Printable
    private Statistics[] statisticses;

    private static final long serialVersionUID = -6739946993465488533L;

    public InstanceVO[] getBackInstances() {
        return this.backInstances;
    }

    public InstanceVO[] getGaveInstances() {
        return this.gaveInstances;
    }

    public InstanceVO[] getInstances() {
        return this.instances;
    }

    public int getPeopleCount() {
        return this.peopleCount;
    }

    public Statistics[] getStatisticses() {
        return this.statisticses;
    }

    public boolean isRatio() {
        return this.ratio;
    }

    public void setBackInstances(final InstanceVO[] backInstances) {
        this.backInstances = backInstances;
    }

    public void setGaveInstances(final InstanceVO[] gaveInstances) {
        this.gaveInstances = gaveInstances;
    }

    public void setInstances(final InstanceVO[] instances) {
        this.instances = instances;
    }

    public void setPeopleCount(final int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public void setRatio(final boolean ratio) {
        this.ratio = ratio;
    }

    public void setStatisticses(final Statistics[] statisticses) {
        this.statisticses = statisticses;
    }

    /*
     * @see com.elnolin.eatery.print.vo.PrintVO#getAreaSeat()
     */
    @Override
    public String getAreaSeat() {
        // Both parts must be non-blank after trimming before they are joined, but the output uses
        // the untrimmed values. For example, area "Hall" and seat "A3" give "Hall-A3".
        if (null != this.getArea() && this.getArea().trim().length() != 0
                && null != this.getSeat() && this.getSeat().trim().length() != 0) {
            return String.format("%s-%s", this.getArea(), this.getSeat());
        }
        if (null != this.getArea() && this.getArea().trim().length() != 0) {
            // A non-blank area with a blank seat yields the area alone.
            return this.getArea();
        }

        // Reached when the area is blank. The seat is returned as is, even if blank: area "" with
        // seat "A3" gives "A3", and both empty give "".
        return this.getSeat();
    }

}
