// Stand-in for the payment SDK's item to buy; the stand-in pay center reads none of it.
package com.duoku.platform.single.item;

public class GamePropsInfo
{
  public GamePropsInfo(String propsId, String price, String title, String userdata)
  {
  }
  
  public void setThirdPay(String thirdPay)
  {
  }
}
