/*
 * Serializable message that lists a file to download: its name, the server it comes from, a check
 * value for its contents, and a time stored as a Long. It holds only data, with plain getters and
 * setters and no checks.
 */
package com.elnolin.protocol.bo;

import java.io.Serializable;

/**
 * <b>说明：通知要下载离线文件</b>
 */
public class WaitFileList implements Serializable {

  /**
   * Kept fixed so serialized instances stay readable across builds.
   */
  private static final long serialVersionUID = 1L;

  /**
   * 文件url
   */
  private String fileName;
  /**
   * 文件对应的服务器地址
   */
  private String server;
  /**
   * 文件校验值
   */
  private String checkCode;
  /**
   * 文件修改时间
   */
  private Long fromTime;

  public String getFileName() {
    return fileName;
  }

  public String getCheckCode() {
    return checkCode;
  }

  public Long getFromTime() {
    return fromTime;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setCheckCode(String checkCode) {
    this.checkCode = checkCode;
  }

  public void setFromTime(Long fromTime) {
    this.fromTime = fromTime;
  }

  public String getServer() {
    return server;
  }

  public void setServer(String server) {
    this.server = server;
  }

}
