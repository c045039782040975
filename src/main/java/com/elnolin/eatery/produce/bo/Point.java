/*
 * Print point business object that adds consume type codes and four int counters with accessors to
 * BasePoint.
 */
package com.elnolin.eatery.produce.bo;

import com.elnolin.eatery.produce.bo.base.BasePoint;

public class Point extends BasePoint {

    private static final long serialVersionUID = 1L;

    /**
     * The three codes are 1 dine-in, 2 kitchen and 3 takeaway.
     */
    public static final Short CONSUME_TYPE =  1;//堂食
    public static final Short PANTRY_TYPE =  2;//后厨
    public static final Short DRAW_TYPE =  3;//外卖

    /**
     * The counters are primitive ints, so they are never null. The copy count starts at 1, so an
     * unset point prints one sheet.
     */
    private int printCount = 1;//打印张数默认1

    /**
     * Starts at 0, which means no receivers until a setter runs.
     */
    private int receiverNum = 0;//接单人数量

    private int kindMenuNum = 0;// 关联记录数

    /**
     * Starts at 0; this file names no other state values.
     */
    private int state = 0;
    
    public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getPrintCount() {
		return printCount;
	}

	public void setPrintCount(int printCount) {
		this.printCount = printCount;
	}

	public int getReceiverNum() {
		return receiverNum;
	}

	public void setReceiverNum(int receiverNum) {
		this.receiverNum = receiverNum;
	}

	public int getKindMenuNum() {
		return kindMenuNum;
	}

	public void setKindMenuNum(int kindMenuNum) {
		this.kindMenuNum = kindMenuNum;
	}

}
