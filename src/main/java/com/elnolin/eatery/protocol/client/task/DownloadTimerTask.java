/*
 * Runs as a java.util.TimerTask that, when the injected download service reports isDownloadEnd(),
 * fetches its waiting file list and downloads each entry by server and file name, one after
 * another.
 */
package com.elnolin.eatery.protocol.client.task;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.protocol.client.service.IDownloadFileService;
import com.elnolin.eatery.utils.SleepUtils;
import com.elnolin.protocol.bo.WaitFileList;

import java.util.List;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadTimerTask extends TimerTask implements IKeepClass {

    private static final Logger logger = LoggerFactory.getLogger(DownloadTimerTask.class);
    private IDownloadFileService downloadFileService;

    public void setDownloadFileService(IDownloadFileService downloadFileService) {
        this.downloadFileService = downloadFileService;
    }

    @Override
    public void run() {
        // The service must be set through the setter before the first tick, since it is used here
        // without a null check.
        if (!this.downloadFileService.isDownloadEnd()) {
            return;
        }
        List<WaitFileList> waitList = this.downloadFileService.getWaitDownloadFileList();
        if (waitList == null || waitList.isEmpty()){
            return;
        }
        for (WaitFileList  w: waitList) {
            // Catching Throwable keeps one failed file from ending the loop or escaping run(),
            // which would stop the owning Timer thread.
            try {
                this.downloadFileService.downloadFile(w.getServer(),w.getFileName());
            } catch (Throwable t) {
                logger.error("run() - 下载文件失败 - fileName=" + w.getFileName(),t);
            }
            // Pauses after every entry, failed or not.
            SleepUtils.sleep(10L);
        }
    }

}
