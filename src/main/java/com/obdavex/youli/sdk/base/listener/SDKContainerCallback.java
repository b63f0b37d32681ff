/*
 * Receives the outcome of each job (init, pay, exit, resume, pause) as an SDKResponse, with one
 * method per job.
 */
package com.obdavex.youli.sdk.base.listener;

import com.obdavex.youli.sdk.base.service.SDKResponse;

public interface SDKContainerCallback
{
  void initCallback(SDKResponse response);
  
  void payCallback(SDKResponse response);
  
  void exitGameCallback(SDKResponse response);
  
  void onResumedCallback(SDKResponse response);
  
  void onPausedCallback(SDKResponse response);
}
