/*
 * Drives SDKContainer through the sequence a game would use: one init, then two payments, then
 * resume, pause and exit. The class itself is the callback, so every answer appears on the console
 * with its code. It runs under Robolectric only so that a real Activity is available.
 */
package com.obdavex.youli.sdk.replace;

import android.app.Activity;

import com.obdavex.youli.sdk.base.bean.SDKInitInfo;
import com.obdavex.youli.sdk.base.bean.SDKPayInfo;
import com.obdavex.youli.sdk.base.listener.SDKContainerCallback;
import com.obdavex.youli.sdk.base.service.SDKResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The game's part: hosts SDKContainer in an Activity, runs each job and prints what comes back. No test.
@RunWith(RobolectricTestRunner.class)
public class ExampleGame implements SDKContainerCallback
{
  public void initCallback(SDKResponse r) { System.out.println("initCallback " + r.getCode()); }
  public void payCallback(SDKResponse r) { System.out.println("payCallback " + r.getCode()); }
  public void exitGameCallback(SDKResponse r) { System.out.println("exitGameCallback " + r.getCode()); }
  public void onResumedCallback(SDKResponse r) { System.out.println("onResumedCallback " + r.getCode()); }
  public void onPausedCallback(SDKResponse r) { System.out.println("onPausedCallback " + r.getCode()); }
  
  @Test
  public void play()
  {
    // Routes Android log output to the console, so lines the container logs appear next to the
    // printed callbacks.
    ShadowLog.stream = System.out;
    // setup() moves the Activity through create, start and resume, so the container gets a live
    // Activity.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SDKContainer container = new SDKContainer(this);
    container.doInit(activity, new SDKInitInfo(), new SDKResponse());
    // Each row holds a product id, an order id and an amount, copied below into the SDKPayInfo and
    // the data of the base response.
    String[][] orders = {{"BuyDiamonds.2", "order-1", "10.00"}, {"fatter.Qixi", "order-2", "6.00"}};
    for (String[] order : orders)
    {
      SDKPayInfo payInfo = new SDKPayInfo();
      payInfo.setProductId(order[0]);
      SDKResponse baseInfo = new SDKResponse();
      baseInfo.setData("order_id", order[1]);
      baseInfo.setData("amount", order[2]);
      baseInfo.setData("notify_uri", "http://localhost/notify");
      container.doPay(activity, payInfo, baseInfo);
    }
    // Resume, pause and exit come after the payments, in the order a game would leave.
    container.onResumed(activity, new SDKResponse());
    container.onPaused(activity, new SDKResponse());
    container.doExitGame(activity, new SDKResponse());
  }
}
