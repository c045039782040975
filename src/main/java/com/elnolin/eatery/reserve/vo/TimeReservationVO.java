/*
 * Reservation time view object that turns the inherited begin and end times, read as minute
 * counts, into "HH:mm" strings for display. It also holds a free atime string. The formatted
 * getters rebuild their field from the base values on each call.
 */
package com.elnolin.eatery.reserve.vo;

import com.elnolin.eatery.reserve.bo.ReserveTime;

public class TimeReservationVO extends ReserveTime {

    private static final long serialVersionUID = -1418464284446319906L;
    private String btime;
    private String etime;

    private String atime;

    /**
     * Rebuilds btime from getBeginTime on every call, so a value passed to setBtime is replaced;
     * for example 570 gives 9 hours and 30 minutes, formatted as "09:30".
     */
    public String getBtime() {

        Integer beginTime = getBeginTime();
        Integer beginHours = beginTime / 60;
        Integer beginMinute = beginTime % 60;
        this.btime = getLongToString(beginHours) + ":" + getLongToString(beginMinute);

        return btime;
    }

    /**
     * Same conversion for the end time: 1410 gives 23 and 30, returned as "23:30".
     */
    public String getEtime() {
        Integer endTime = getEndTime();
        Integer endHours = endTime / 60;
        Integer endMinute = endTime % 60;
        this.etime = getLongToString(endHours) + ":" + getLongToString(endMinute);
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }

    /**
     * @description 将Integer转换为String
     */
    private String getLongToString(Integer time) {
        // Pads values below 10 with one leading zero, so 5 becomes "05" while 30 stays "30".
        if (time < 10) {
            String str = "0" + time.toString();
            return str;
        } else {
            return time.toString();
        }
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

}
