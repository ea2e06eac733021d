/*
 * MyBatis-Plus entity for table sys_user that holds a user's account, contact fields, an external
 * web user ID and the details of the last login. Fields map to underscore columns through the
 * setting in SysApplication, so loginName is stored in login_name.
 */
package com.synefen.core.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 系统用户
 */
@TableName("sys_user")
public class SysUser {

  /**
   * A null ID means the row is not stored yet: SysUserService.save inserts when the ID is null and
   * updates by ID otherwise.
   */
  @TableId(type = IdType.AUTO)
  private Long id;
  /**
   * web系统中的用户ID
   */
  private Long webUserId;
  /**
   * Supplies the message that beanValidatorAPI returns when the login name is blank.
   */
  @NotBlank(message = "登录名不能为空")
  private String loginName;
  /**
   * Holds the value from SystemService.entryptPassword: 16 hex salt characters followed by the
   * 40-character SHA-1 hex digest, 56 in all.
   */
  private String loginPassword;
  /**
   * Email and telephone are alternative lookup keys in SystemAuthorizingRealm and are part of the
   * uniqueness check in SysUserService.selectCheckData.
   */
  private String email;
  private String telephone;
  /**
   * 登录标志，0：冻结
   */
  private String loginFlag;
  /**
   * These four login fields are written together by SysUserService.updateLogByLoginName.
   */
  private String loginIp;
  private Date loginDate;
  private String loginBrowser;
  private String loginOs;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getWebUserId() {
    return webUserId;
  }

  public void setWebUserId(Long webUserId) {
    this.webUserId = webUserId;
  }

  public String getLoginName() {
    return loginName;
  }

  public void setLoginName(String loginName) {
    this.loginName = loginName;
  }

  public String getLoginPassword() {
    return loginPassword;
  }

  public void setLoginPassword(String loginPassword) {
    this.loginPassword = loginPassword;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getTelephone() {
    return telephone;
  }

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  public String getLoginFlag() {
    return loginFlag;
  }

  public void setLoginFlag(String loginFlag) {
    this.loginFlag = loginFlag;
  }

  public String getLoginIp() {
    return loginIp;
  }

  public void setLoginIp(String loginIp) {
    this.loginIp = loginIp;
  }

  public Date getLoginDate() {
    return loginDate;
  }

  public void setLoginDate(Date loginDate) {
    this.loginDate = loginDate;
  }

  public String getLoginBrowser() {
    return loginBrowser;
  }

  public void setLoginBrowser(String loginBrowser) {
    this.loginBrowser = loginBrowser;
  }

  public String getLoginOs() {
    return loginOs;
  }

  public void setLoginOs(String loginOs) {
    this.loginOs = loginOs;
  }
}
