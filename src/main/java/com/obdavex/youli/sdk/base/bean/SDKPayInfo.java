/*
 * Carries the product id that a payment asks for; getProductId returns null until it is set.
 */
package com.obdavex.youli.sdk.base.bean;

public class SDKPayInfo
{
  private String productId;
  
  public String getProductId()
  {
    return productId;
  }
  
  public void setProductId(String productId)
  {
    this.productId = productId;
  }
}
