// Stand-in for the payment SDK's platform, which can't be had here: no SDK, no billing, no statistics.
// It answers each call through its callback: the pay center always answers unpaid.
package com.duoku.platform.single;

import android.app.Activity;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform
{
  private static final DKPlatform instance = new DKPlatform();
  
  public static DKPlatform getInstance()
  {
    return instance;
  }
  
  public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object a, Object b, Object c, IDKSDKCallBack callback)
  {
    callback.onResponse("{\"function_code\":5001}");
  }
  
  public void bdgameInit(Activity activity, IDKSDKCallBack callback)
  {
    callback.onResponse("{\"function_code\":0}");
  }
  
  public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object a, Object b, Object c, Object d, Object e, IDKSDKCallBack callback)
  {
    callback.onResponse("{\"function_status_code\":3015}");
  }
  
  public void bdgameExit(Activity activity, IDKSDKCallBack callback)
  {
    callback.onResponse("{\"function_code\":0}");
  }
  
  public void resumeBaiduMobileStatistic(Activity activity)
  {
  }
  
  public void pauseBaiduMobileStatistic(Activity activity)
  {
  }
}
