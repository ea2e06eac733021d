/*
 * Base for controllers that gives subclasses request parameter access, direct JSON writing to the
 * response, redirect view names, AjaxResult builders and bean validation whose messages come back
 * as one string. Spring injects the Validator into subclasses, and beanValidatorAPI needs it in
 * place.
 */
package com.synefen.core.base.web;

import com.alibaba.fastjson.JSON;
import com.synefen.common.dto.AjaxResult;
import com.synefen.spring.util.ServletUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 控制器基类
 */
public abstract class BaseController {

  @Autowired
  protected Validator validator;

  /**
   * 当前请求的参数
   */
  protected String getParameter(String name) {
    return ServletUtils.getRequest().getParameter(name);
  }

  /**
   * 以 JSON 输出对象
   */
  protected String renderString(HttpServletResponse response, Object object) {
    // The content type with its charset is set before getWriter, so the writer encodes the JSON as
    // UTF-8.
    response.setContentType("application/json;charset=UTF-8");
    try {
      response.getWriter().print(JSON.toJSONString(object));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    // Returns null so a handler can return this call's result directly after the body is written.
    return null;
  }

  protected String redirectTo(String url) {
    // The redirect: prefix makes Spring MVC treat the returned view name as a redirect.
    return "redirect:" + url;
  }

  /**
   * The flag passes through unchanged, so success(false) builds a failed result.
   */
  protected AjaxResult success(boolean flag) {
    return new AjaxResult(flag, null);
  }

  protected AjaxResult success(boolean flag, String msg) {
    return new AjaxResult(flag, msg);
  }

  protected AjaxResult fail(boolean flag, String msg) {
    return new AjaxResult(flag, msg);
  }

  protected AjaxResult json(boolean flag, Object data) {
    return new AjaxResult(flag, null, data);
  }

  /**
   * 服务端参数有效性验证，返回错误信息，通过时为空
   */
  protected String beanValidatorAPI(Object object) {
    // Each violation message is joined with commas, so violations "a" and "b" give "a,b"; an
    // object with no violations gives an empty string.
    return validator.validate(object).stream().map(ConstraintViolation::getMessage)
        .collect(Collectors.joining(","));
  }
}
