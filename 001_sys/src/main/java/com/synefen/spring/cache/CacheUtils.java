/*
 * Process-wide map shared by all threads; the synchronized wrapper makes each put and remove
 * atomic, and entries stay until they are removed.
 */
package com.synefen.spring.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 全局缓存（SSO 令牌对应会话ID）
 */
public class CacheUtils {

  private static final Map<String, Object> CACHE = Collections.synchronizedMap(new HashMap<>());

  public static void put(String key, Object value) {
    CACHE.put(key, value);
  }

  public static void remove(String key) {
    CACHE.remove(key);
  }
}
