/*
 * Checks SDKContainer against a spied DKPlatform whose static getInstance is mocked to return the
 * spy. Each test can then replace one platform answer while all other calls keep the stub's own
 * answers. Every callback the container makes is recorded as "method code" in calls. Tests compare
 * that list exactly, so an extra or missing callback fails.
 */
package com.obdavex.youli.sdk.replace;

import static com.obdavex.youli.sdk.base.service.SDKResponse.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.app.Activity;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.obdavex.youli.sdk.base.bean.SDKInitInfo;
import com.obdavex.youli.sdk.base.bean.SDKPayInfo;
import com.obdavex.youli.sdk.base.listener.SDKContainerCallback;
import com.obdavex.youli.sdk.base.service.SDKResponse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKContainerTest
{
  private final Activity activity = Robolectric.buildActivity(Activity.class).get();
  private final List<String> calls = new ArrayList<>();
  /**
   * A dynamic proxy implements all five callback methods with one handler that appends the method
   * name and the response code, for example "payCallback 2"; it reads args[0] as the single
   * SDKResponse.
   */
  private final SDKContainer container = new SDKContainer((SDKContainerCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] {SDKContainerCallback.class}, (proxy, method, args) -> calls.add(method.getName() + " " + ((SDKResponse) args[0]).getCode())));
  /**
   * Field initializers run before setUp, so this spies on the real singleton before getInstance is
   * mocked; unstubbed methods fall through to that instance.
   */
  private final DKPlatform sdk = spy(DKPlatform.getInstance());
  private MockedStatic<DKPlatform> platform;
  
  @Before
  public void setUp()
  {
    // Opened per test and closed in tearDown, because Mockito refuses a second static mock of the
    // same class on one thread while the first is still open.
    platform = mockStatic(DKPlatform.class);
    platform.when(DKPlatform::getInstance).thenReturn(sdk);
  }
  
  @After
  public void tearDown()
  {
    platform.close();
  }
  
  private void pay(String productId)
  {
    SDKPayInfo payInfo = new SDKPayInfo();
    payInfo.setProductId(productId);
    SDKResponse baseInfo = new SDKResponse();
    baseInfo.setData("order_id", "order1");
    baseInfo.setData("amount", "6.00");
    container.doPay(activity, payInfo, baseInfo);
  }
  
  @Test
  public void initStartsGameAfter5001AndReportsSuccess()
  {
    // The stub's init answers 5001, so bdgameInit must run once and the game sees exactly one
    // SUCCESS.
    container.doInit(activity, new SDKInitInfo(), new SDKResponse());
    verify(sdk).bdgameInit(eq(activity), any());
    assertEquals(List.of("initCallback " + SUCCESS), calls);
  }
  
  @Test
  public void initSkipsGameInitOnOtherAnswers()
  {
    // Both a code other than 5001 and text that is not JSON are tried; each must still report
    // SUCCESS, and bdgameInit must never be called.
    for (String answer : new String[] {"{\"function_code\":5002}", "not json"})
    {
      // Argument 6 is init's IDKSDKCallBack; the answer is delivered synchronously inside the init
      // call.
      doAnswer(i -> { i.<IDKSDKCallBack>getArgument(6).onResponse(answer); return null; })
          .when(sdk).init(any(), anyBoolean(), any(), any(), any(), any(), any());
      container.doInit(activity, new SDKInitInfo(), new SDKResponse());
    }
    verify(sdk, never()).bdgameInit(any(), any());
    assertEquals(List.of("initCallback " + SUCCESS, "initCallback " + SUCCESS), calls);
  }
  
  @Test
  public void payThroughStandInFailsAndNamesProduct()
  {
    // Left unstubbed, the pay center answers 3015, which the table in the next test expects to
    // become PAY_FAILURE.
    pay("fatter.Qixi");
    assertEquals(List.of("payCallback " + PAY_FAILURE), calls);
    // Exact match on the FYSDK log line, which joins the props id and title chosen for fatter.Qixi
    // with the amount and order id from pay(), with no separators.
    assertTrue(ShadowLog.getLogsForTag("FYSDK").stream().anyMatch(log -> log.msg.equals("mPropsId=42420mTitle=七夕礼包6.00order1")));
  }
  
  @Test
  public void payCenterCodesMapToResults()
  {
    // Each row is a pay center status and the expected callback code: 3010 succeeds, 3012 and 3014
    // cancel, and every other value, including the unknown 9999, fails.
    int[][] cases = {{3010, SUCCESS}, {3012, PAY_CANCEL}, {3014, PAY_CANCEL}, {3011, PAY_FAILURE}, {3013, PAY_FAILURE}, {3015, PAY_FAILURE}, {9999, PAY_FAILURE}};
    for (int[] c : cases)
    {
      // Argument 7 is the pay callback; each pass replaces the stubbing, so the answer carries
      // that row's status.
      doAnswer(i -> { i.<IDKSDKCallBack>getArgument(7).onResponse("{\"function_status_code\":" + c[0] + "}"); return null; })
          .when(sdk).invokePayCenterActivity(any(), any(), any(), any(), any(), any(), any(), any());
      // Cleared on each pass so the assertion sees only this payment's callback.
      calls.clear();
      pay("BuyDiamonds.2");
      assertEquals("code " + c[0], List.of("payCallback " + c[1]), calls);
    }
  }
  
  @Test
  public void exitResumeAndPauseReportSuccess()
  {
    // Resume and pause must reach the statistics calls with the same Activity; exit is checked
    // only through its SUCCESS callback.
    container.onResumed(activity, new SDKResponse());
    container.onPaused(activity, new SDKResponse());
    container.doExitGame(activity, new SDKResponse());
    verify(sdk).resumeBaiduMobileStatistic(activity);
    verify(sdk).pauseBaiduMobileStatistic(activity);
    assertEquals(List.of("onResumedCallback " + SUCCESS, "onPausedCallback " + SUCCESS, "exitGameCallback " + SUCCESS), calls);
  }
}
