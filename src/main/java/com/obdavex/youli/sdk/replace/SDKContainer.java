/*
 * Adapts a game's generic SDK requests onto the DKPlatform singleton and reports outcomes back
 * through one SDKContainerCallback given at construction. doInit starts platform initialisation in
 * pay mode and, when the platform answers with function code 5001, runs bdgameInit as a second
 * stage. doPay maps a product id to a props id and title, builds a GamePropsInfo from order data
 * carried in the SDKResponse, opens the pay centre and turns the returned status code into
 * success, failure or cancel. Exit and the resume/pause hooks forward to the platform and answer
 * through the same callback, while the other hooks do nothing.
 */
package com.obdavex.youli.sdk.replace;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.obdavex.youli.sdk.base.bean.SDKInitInfo;
import com.obdavex.youli.sdk.base.bean.SDKPayInfo;
import com.obdavex.youli.sdk.base.listener.SDKContainerCallback;
import com.obdavex.youli.sdk.base.service.SDKResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKContainer
{
  /**
   * Receives every result this class reports; it is never null-checked, so a null here makes init,
   * pay, exit, resume and pause throw when they report.
   */
  private SDKContainerCallback containerCallback;
  
  public SDKContainer(SDKContainerCallback containerCallback)
  {
    this.containerCallback = containerCallback;
  }
  
  /**
   * The platform's response is handled asynchronously in the anonymous callback, while the success
   * report at the end of this method is sent synchronously, before that response arrives.
   */
  public void doInit(final Activity activity, SDKInitInfo sdkInitInfo, SDKResponse baseInfo)
  {
    //进行百度SDK初始化，初始化完成(5001)后再调用bdgameInit。
    Log.e("FYSDK","post");
    DKPlatform.getInstance().init(activity, true, DKPlatformSettings.SdkMode.SDK_PAY, null, null, null, new IDKSDKCallBack() {
      public void onResponse(String result)
      {
        try
        {
          // A result that is not valid JSON or lacks function_code goes to the JSONException
          // handler and is only printed; any code other than 5001 falls through the switch without
          // action.
          JSONObject json = new JSONObject(result);
          int functionCode = json.getInt("function_code");
          switch (functionCode)
          {
          case 5001: 
            DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack() {
              public void onResponse(String initResult) {
                new Handler().post(new Runnable() {
                   public void run() {}
                   
                });
              }
            });
            break;
          }
        }catch (JSONException e){
        	e.printStackTrace();
        	}
          
      }
      
    });
    
    // The caller's own baseInfo object is reused and marked SUCCESS, whatever the platform later
    // reports.
    baseInfo.setCode(SDKResponse.SUCCESS);
    containerCallback.initCallback(baseInfo);
  }
  
  public void doLogin(Activity activity, SDKResponse baseInfo)
  {
  }
  
  public void doLogout(Activity activity, SDKResponse baseInfo)
  {
  }
  
  public void doSwitchAccount(Activity activity, SDKResponse baseInfo)
  {
  }
  
  public void doPay(final Activity activity, final SDKPayInfo payInfo, SDKResponse baseInfo)
  {
    Log.e("FYSDK","payinfo");
    // Order fields come from baseInfo's data and are cast directly, so each must be stored as a
    // String (and "data" as a JSONObject) or the cast throws before any payment starts.
    String orderId = (String)baseInfo.getData("order_id");
    
    String amount = (String)baseInfo.getData("amount");
    String notifyUri = (String)baseInfo.getData("notify_uri");
    JSONObject extraData = (JSONObject)baseInfo.getData("data");
    
    // Fixed third-party pay marker attached to every GamePropsInfo built below.
    String thirdpay = "qpfangshua";
    String mTitle = null;
    String mPropsId = null;
    // The checks run in sequence with no else, so only an exact, case-sensitive match sets the
    // pair; for example "BuyDiamonds.3" yields props id 38144 and title 300钻石. An id that matches
    // none leaves both null, and they are passed on unchanged.
    if (payInfo.getProductId().equals("BuyDiamonds.1")) {
    	mPropsId = "38142";
    	mTitle = "15钻石";
    	
    }
    if (payInfo.getProductId().equals("BuyDiamonds.2")) {
    	mPropsId = "38143";
    	mTitle = "100钻石";
    }
    if (payInfo.getProductId().equals("BuyDiamonds.3")) {
    	mPropsId = "38144";
    	mTitle = "300钻石";
    }
    if (payInfo.getProductId().equals("BuyDiamonds.4")) {
    	mPropsId = "38145";
    	mTitle = "800钻石";
    }

    if (payInfo.getProductId().equals("BuyDiamonds.5")) {
    	mPropsId = "38146";
    	mTitle = "2000钻石";
    }
    
    //皮肤礼包
    if (payInfo.getProductId().equals("fatter.all1")) {
    	mPropsId = "38759";
    	mTitle = "皮肤礼包";
    }
    if (payInfo.getProductId().equals("fatter.Christmas")) {
    	mPropsId = "40392";
    	mTitle = "圣诞礼包";
    }    
    if (payInfo.getProductId().equals("fatter.Newyear")) {
    	mPropsId = "42418";
    	mTitle = "新年礼包";
    }    
    if (payInfo.getProductId().equals("fatter.midautumn")) {
    	mPropsId = "42419";
    	mTitle = "中秋礼包";
    }    
    if (payInfo.getProductId().equals("fatter.Qixi")) {
    	mPropsId = "42420";
    	mTitle = "七夕礼包";
    }    
    Log.e("FYSDK","mPropsId="+mPropsId+"mTitle="+mTitle+amount+orderId);
    // Argument order is props id, amount, title, order id; the amount comes from baseInfo, not
    // from payInfo.
    GamePropsInfo gameInfo = new GamePropsInfo(mPropsId,amount,mTitle,orderId);
    gameInfo.setThirdPay(thirdpay);
  
        

    // Only the activity, the props info and the callback are supplied; every other argument is
    // passed as null.
    DKPlatform.getInstance().invokePayCenterActivity(activity, gameInfo, null, null, null, null, null, new IDKSDKCallBack() {
      public void onResponse(String result) {
    	SDKResponse resp = new SDKResponse();
        try
        {
          
          //result 为SDK回调的JSON字符串
          Log.e("FYSDK",result+"mStatusCode");
          JSONObject jsObj = new JSONObject(result);
          // Status codes map to results: 3010 is SUCCESS, 3014 and 3012 are PAY_CANCEL, and 3015,
          // 3011, 3013 and any other value are PAY_FAILURE. Each branch calls payCallback exactly
          // once, on a fresh SDKResponse.
          int mStatusCode = jsObj.getInt("function_status_code");
          Log.e("FYSDK",mStatusCode+"mStatusCode");
          if (mStatusCode==3010){ 
        	  Log.e("FYSDK","baidu_suceess");
        	  resp.setCode(SDKResponse.SUCCESS);
        	  containerCallback.payCallback(resp);
        	  Log.e("FYSDK",resp.getCode()+"success");
           }
           else if(mStatusCode==3015){
        	   resp.setCode(SDKResponse.PAY_FAILURE);
        	   containerCallback.payCallback(resp);
        	   Log.e("FYSDK",resp.getCode()+"PAY_FAILURE");
           }else if(mStatusCode==3014){
        	   resp.setCode(SDKResponse.PAY_CANCEL);
        	   containerCallback.payCallback(resp);
        	   Log.e("FYSDK",resp.getCode()+"PAY_CANCEL");
           }else if (mStatusCode==3011){  
        	     resp.setCode(SDKResponse.PAY_FAILURE);
           	     containerCallback.payCallback(resp);
           	     Log.e("FYSDK",resp.getCode()+"PAY_FAILURE1");
            }else if (mStatusCode==3013){  
          	      resp.setCode(SDKResponse.PAY_FAILURE);
         	      containerCallback.payCallback(resp);
         	      Log.e("FYSDK",resp.getCode()+"PAY_FAILURE2");
              }else if(mStatusCode==3012){
        	       resp.setCode(SDKResponse.PAY_CANCEL);
        	       containerCallback.payCallback(resp);
        	       Log.e("FYSDK",resp.getCode()+"PAY_CANCEL3");
           }else{
    	         resp.setCode(SDKResponse.PAY_FAILURE);
    	         Log.e("FYSDK",resp.getCode()+"PAY_FAILURE4");
         	     containerCallback.payCallback(resp);  
				   }

        }
        catch (Exception e)
        {
          // If parsing fails, no pay result is reported at all; if payCallback itself throws, the
          // result was already delivered and the exception is only printed here.
          e.printStackTrace();
        }
      }
    });
  }
  
  public void doSetting(Activity activity, boolean isOpenActionButton, SDKResponse baseInfo)
  {
  }
  
  public void doUserCenter(Activity activity, SDKResponse baseInfo)
  {
  }
  
  public void doAntiAddiction(Activity activity, SDKResponse baseInfo)
  {
  }
  
  public void doCollectInfo(Activity activity, HashMap map, SDKResponse baseInfo)
  {
  }
  
  public void doExitGame(Activity activity, final SDKResponse baseInfo)
  {
    // The platform's result string is ignored; whatever it contains, exit is reported as SUCCESS
    // on the caller's baseInfo.
    DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack() {
      public void onResponse(String result)
      {
        baseInfo.setCode(SDKResponse.SUCCESS);
        containerCallback.exitGameCallback(baseInfo);
      }
    });
  }
  
  public void onCreate(Activity activity, SDKResponse baseInfo)
  {    
	  }
  
  public void onStart(Activity activity, SDKResponse baseInfo)
  {
  }
  
  public void onResumed(Activity activity, SDKResponse baseInfo)
  {
    // The answer goes out on a new SDKResponse rather than the baseInfo passed in, so nothing on
    // baseInfo is echoed back.
    DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
    
	  SDKResponse resp = new SDKResponse();
	  resp.setCode(SDKResponse.SUCCESS);
    containerCallback.onResumedCallback(resp);
  }
  
  public void onPaused(Activity activity, SDKResponse baseInfo)
  {
    // Counterpart of onResumed: pauses the platform statistics for this activity, then reports
    // SUCCESS on a new response.
    DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
    
	  SDKResponse resp = new SDKResponse();
	  resp.setCode(SDKResponse.SUCCESS);
    containerCallback.onPausedCallback(resp);
  }
  
  public void onStop(Activity activity, SDKResponse baseInfo)
  {
  }
  
  public void onDestroy(Activity activity, SDKResponse baseInfo)
  {
  }
  
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, SDKResponse baseInfo)
  {
  }
 
  public void onNewIntent(Activity activity, Intent intent, SDKResponse baseInfo)
  {
  }
  
  public void onRestart(Activity activity, SDKResponse baseInfo)
  {
  }
}
