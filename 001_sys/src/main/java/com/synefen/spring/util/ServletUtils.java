/*
 * Reads from the request that Spring binds to the current thread: the request itself, the client
 * IP, and the browser and OS names parsed from User-Agent. Outside a request, RequestContextHolder
 * throws IllegalStateException.
 */
package com.synefen.spring.util;

import eu.bitwalker.useragentutils.UserAgent;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前请求的工具
 */
public class ServletUtils {

  public static HttpServletRequest getRequest() {
    return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
  }

  /**
   * 客户端IP，先取 X-Forwarded-For
   */
  public static String getIpAddr() {
    String ip = getRequest().getHeader("X-Forwarded-For");
    return StringUtils.isBlank(ip) ? getRequest().getRemoteAddr() : ip;
  }

  public static String getUserBrowser() {
    // The user-agent library supplies the names: a Chrome 120 on Windows 10 string gives a browser
    // starting with Chrome and the OS Windows 10.
    return getUserAgent().getBrowser().getName();
  }

  public static String getUserOperatingSystem() {
    return getUserAgent().getOperatingSystem().getName();
  }

  private static UserAgent getUserAgent() {
    return UserAgent.parseUserAgentString(getRequest().getHeader("User-Agent"));
  }
}
