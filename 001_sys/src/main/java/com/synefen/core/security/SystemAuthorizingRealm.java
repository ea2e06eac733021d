/*
 * Shiro realm that authenticates a UsernamePassword token. It looks the user up by login name,
 * then email, then telephone, and stops at the first match. It rejects unknown or frozen accounts
 * and returns the stored hash for the credentials matcher, which delegates to
 * SystemService.validatePassword. The principal it stores is a Principal holding the user ID and
 * login name.
 */
package com.synefen.core.security;

import com.synefen.core.entity.SysUser;
import com.synefen.core.service.SysUserService;
import com.synefen.core.service.SystemService;
import com.synefen.mybatisplus.mapper.EntityWrapper;
import com.synefen.spring.security.Principal;
import com.synefen.util.toolbox.StrUtil;

import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.DisabledAccountException;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 系统安全认证：按登录名、邮箱或手机查找用户，并校验密码
 */
public class SystemAuthorizingRealm extends AuthorizingRealm {

  @Autowired
  private SysUserService sysUserService;
  @Autowired
  private SystemService systemService;

  public SystemAuthorizingRealm() {
    // 密码不符时 Shiro 抛出 IncorrectCredentialsException
    setCredentialsMatcher((token, info) -> systemService.validatePassword(
        String.valueOf((char[]) token.getCredentials()), (String) info.getCredentials()));
  }

  @Override
  protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken authcToken) {
    // Assumes every token reaching this realm is a UsernamePassword; any other token type throws
    // ClassCastException.
    UsernamePassword token = (UsernamePassword) authcToken;
    SysUser user = findUser("login_name", token.getUsername());
    if (user == null) {
      user = findUser("email", token.getEmail());
    }
    if (user == null) {
      user = findUser("telephone", token.getPhone());
    }
    if (user == null) {
      throw new UnknownAccountException();
    }
    // Shiro checks the password only after this method returns, so a frozen account gets
    // DisabledAccountException before any password check, even when the password is correct.
    if ("0".equals(user.getLoginFlag())) {
      throw new DisabledAccountException();
    }
    return new SimpleAuthenticationInfo(new Principal(user.getId(), user.getLoginName()),
        user.getLoginPassword(), getName());
  }

  private SysUser findUser(String column, String value) {
    // A blank value returns null without querying, which lets the lookup chain move on to the next
    // key.
    return StrUtil.isBlank(value) ? null
        : sysUserService.selectOne(new EntityWrapper<SysUser>().eq(column, value));
  }

  @Override
  protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
    return null;
  }
}
