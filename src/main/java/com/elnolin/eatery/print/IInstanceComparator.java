package com.elnolin.eatery.print;

import com.elnolin.eatery.work.bo.Instance;

import java.util.Comparator;

/**
 * 用于菜品的排序类
 */
public interface IInstanceComparator extends Comparator{

}
