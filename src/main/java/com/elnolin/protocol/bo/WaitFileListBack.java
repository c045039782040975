/*
 * Serializable reply confirming that a file list was received. Its four fields match WaitFileList
 * exactly: file name, server, check code and time. It has only plain accessors, so the sender
 * fills each field itself.
 */
package com.elnolin.protocol.bo;

import java.io.Serializable;

/**
 * <b>说明：确定收到文件列表</b>
 */
public class WaitFileListBack implements Serializable {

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
