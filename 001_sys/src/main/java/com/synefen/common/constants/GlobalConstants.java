/*
 * Spring calls setEnvironment when it builds this component, storing the Environment in a static
 * field so getConfig can read properties from static code; calling getConfig before that throws
 * NullPointerException.
 */
package com.synefen.common.constants;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 全局配置
 */
@Component
public class GlobalConstants implements EnvironmentAware {

  private static Environment environment;

  /**
   * 读取配置项
   */
  public static String getConfig(String key) {
    return environment.getProperty(key);
  }

  @Override
  public void setEnvironment(Environment env) {
    environment = env;
  }
}
