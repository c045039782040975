/*
 * Spring application event that carries a job id, a target id and one of three job event types,
 * all set after construction; ApplicationEvent requires the source given to the constructor to be
 * non-null.
 */
package com.elnolin.eatery.print.event;

import org.springframework.context.ApplicationEvent;

public class PrintJobEvent extends ApplicationEvent {

	private String jobId;
	
	private String targetId;
	
	private PrintJobEventType jobEventType;
	
	private static final long serialVersionUID = 1811576000933111255L;

	public static enum PrintJobEventType {
		CREATE_JOB,
		DELETE_JOB,
		CANCEL_JOB
	}

	public PrintJobEvent(Object source) {
        super(source);
    }

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobId() {
		return jobId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setJobEventType(PrintJobEventType jobEventType) {
		this.jobEventType = jobEventType;
	}

	public PrintJobEventType getJobEventType() {
		return jobEventType;
	}

}
