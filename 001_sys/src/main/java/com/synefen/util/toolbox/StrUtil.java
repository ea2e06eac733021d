package com.synefen.util.toolbox;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具
 */
public class StrUtil extends StringUtils {
}
