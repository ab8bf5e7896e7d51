package com.jalberel.mobila_android;

/**
 * Ids of the bindable variables of this module's layouts, as DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int color = 1;

  public static final int icon = 2;

  public static final int isHome = 3;

  public static final int isMap = 4;

  public static final int isMyCar = 5;

  public static final int isSns = 6;

  public static final int isVisible = 7;

  public static final int vm = 8;
}
