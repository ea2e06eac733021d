package com.synefen.util.toolbox;

import java.sql.Timestamp;

public class DateUtil {

  /**
   * 当前时间戳
   */
  public static Timestamp getTimestamp() {
    // Current wall-clock time as a JDBC Timestamp, with millisecond precision.
    return new Timestamp(System.currentTimeMillis());
  }
}
