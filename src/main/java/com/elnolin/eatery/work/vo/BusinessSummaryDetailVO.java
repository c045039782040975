package com.elnolin.eatery.work.vo;

/**
 * 营业汇总明细
 * 
 */
public class BusinessSummaryDetailVO {
}
