package com.ralvanix.xfnativeclient.base;

import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

/**
 * Static setters for the members BaseViewModel declares, called by every view-model adapter's
 * injector before its own members. injectLogger and injectRlogKN both fill rlogKN.
 */
public final class BaseViewModel2 {
  private BaseViewModel2() {
  }

  public static void injectLogger(BaseViewModel instance, Logger logger) {
    instance.rlogKN = logger;
  }

  public static void injectRlogKN(BaseViewModel instance, Logger rlogKN) {
    instance.rlogKN = rlogKN;
  }
}
