/*
 * Serializable pair of a weight and a count, both boxed Doubles left null until set.
 */
package com.elnolin.raw.procedure;

import java.io.Serializable;

public class RawNumResult implements Serializable {
	private static final long serialVersionUID = -4111352756267200082L;
	
	private Double weightNum;
	
	private Double num;

	public Double getWeightNum() {
		return weightNum;
	}

	public void setWeightNum(Double weightNum) {
		this.weightNum = weightNum;
	}

	public Double getNum() {
		return num;
	}

	public void setNum(Double num) {
		this.num = num;
	}

}
