// Stand-in for the payment SDK's settings: only the mode that SDKContainer asks for.
package com.duoku.platform.single;

public class DKPlatformSettings
{
  public enum SdkMode { SDK_PAY }
}
