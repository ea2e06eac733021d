/*
 * Shiro login token that extends the username/password token with an optional email and phone for
 * alternative lookups, and also keeps a token string and a sign value.
 */
package com.synefen.core.security;

import org.apache.shiro.authc.UsernamePasswordToken;

/**
 * 登录令牌：登录名、邮箱或手机，密码，SSO 令牌与平台标识
 */
public class UsernamePassword extends UsernamePasswordToken {

  private static final long serialVersionUID = 1L;

  private String synefenToken;
  private String email;
  private String phone;
  private String sign;

  public UsernamePassword(String loginName, String password, String synefenToken) {
    // The login name becomes the token's username, which the realm tries first; email and phone
    // are added afterwards through their setters.
    super(loginName, password);
    this.synefenToken = synefenToken;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }
}
