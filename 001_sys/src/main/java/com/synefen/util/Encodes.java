/*
 * URL-decoding helper. The decode overload that takes a Charset throws no checked exception,
 * unlike the one that takes a charset name.
 */
package com.synefen.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class Encodes {

  /**
   * URL 解码，UTF-8
   */
  public static String urlDecode(String part) {
    return URLDecoder.decode(part, StandardCharsets.UTF_8);
  }
}
