/*
 * Static access to the current Shiro subject, its session and the logged-in user. Spring builds
 * this component and its constructor stores SysUserService in a static field, so getUser works
 * only after the context has started. The other methods use only Shiro's SecurityUtils.
 */
package com.synefen.core.util;

import com.synefen.core.entity.SysUser;
import com.synefen.core.service.SysUserService;
import com.synefen.spring.security.Principal;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;
import org.springframework.stereotype.Component;

/**
 * 当前登录用户的工具
 */
@Component
public class SysUserUtils {

  private static SysUserService sysUserService;

  public SysUserUtils(SysUserService service) {
    sysUserService = service;
  }

  public static Subject getSubject() {
    return SecurityUtils.getSubject();
  }

  public static Session getSession() {
    return getSubject().getSession();
  }

  /**
   * 当前登录者，未登录时为 null
   */
  public static Principal getPrincipal() {
    return (Principal) getSubject().getPrincipal();
  }

  public static SysUser getUser() {
    Principal principal = getPrincipal();
    // Reloads the user from the database on each call, using the ID in the Principal that
    // SystemAuthorizingRealm stored.
    return principal == null ? null : sysUserService.selectById(principal.getId());
  }
}
