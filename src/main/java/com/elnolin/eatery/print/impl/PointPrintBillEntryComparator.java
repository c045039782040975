/*
 * Orders point print bill entries by the isCut flag of their producer plan printer, ascending; an
 * entry missing the printer or the flag compares equal to any other entry.
 */
package com.elnolin.eatery.print.impl;

import java.util.Comparator;

/**
 * 点打印单入口排序实现类
 *
 */
public class PointPrintBillEntryComparator implements Comparator {

  /**
   * 构造函数
   */
  public PointPrintBillEntryComparator() {
    super();
  }

  @Override public int compare(Object o1, Object o2) {
    PointPrintBillEntry entry1 = (PointPrintBillEntry) o1;
    PointPrintBillEntry entry2 = (PointPrintBillEntry) o2;

    if (entry1.getProducePlanPrinter() != null && entry2.getProducePlanPrinter() != null) {
      Short cut1 = entry1.getProducePlanPrinter().getIsCut();
      Short cut2 = entry2.getProducePlanPrinter().getIsCut();
      if (cut1 != null && cut2 != null) {
        return cut1.compareTo(cut2);
      } else {
        return 0;
      }
    } else {
      return 0;
    }
  }

}
