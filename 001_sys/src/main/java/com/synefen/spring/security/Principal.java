/*
 * Immutable identity that Shiro stores for a logged-in user. It is Serializable so that sessions
 * holding it can be serialized.
 */
package com.synefen.spring.security;

import java.io.Serializable;

/**
 * 登录用户的身份信息
 */
public class Principal implements Serializable {

  private static final long serialVersionUID = 1L;

  private final Long id;
  private final String loginName;

  public Principal(Long id, String loginName) {
    this.id = id;
    this.loginName = loginName;
  }

  public Long getId() {
    return id;
  }

  public String getLoginName() {
    return loginName;
  }
}
