/*
 * Exposes the single sign-on login and the logout endpoints under the configured API path, using
 * Shiro for authentication and a shared cache to link a login token to its session. The sso method
 * checks its inputs, handles an existing session, builds a token when the caller sends none, and
 * logs in with a UsernamePassword that also carries email, phone and sign. Each login failure
 * becomes a JSON error. On success the token is cached against the new session id, the login is
 * recorded, and the token and user are returned. Logout ends the Shiro session and removes the
 * cached entry for the token sent in the request.
 */
package com.synefen.rest.sys.login.web;

import com.synefen.common.constants.GlobalConstants;
import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.core.security.UsernamePassword;
import com.synefen.core.service.SysUserService;
import com.synefen.core.util.SysUserUtils;
import com.synefen.spring.cache.CacheUtils;
import com.synefen.spring.security.Principal;
import com.synefen.spring.util.ServletUtils;
import com.synefen.util.Encodes;
import com.synefen.util.MD5Utils;
import com.synefen.util.toolbox.DateUtil;
import com.synefen.util.toolbox.StrUtil;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.DisabledAccountException;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 登录认证模块
 */
@Controller
@RequestMapping(value = "${apiPath}/")
public class SysLoginApiController extends BaseController {

  /**
   * Used here only to record the IP, browser and operating system of each successful login.
   */
  @Autowired
  private SysUserService sysUserService;

  /**
   * 单点登录
   */
  @RequestMapping(value = "sso")
  public String sso(HttpServletResponse response, String loginName, String synefenToken,
      @RequestParam(required = true) String password, String redirectToUrl, String relogin, Model
      model) {
    // Read before any login or logout, so it reflects the session the request arrived with.
    Principal principal = SysUserUtils.getPrincipal();
    String email = getParameter("email");
    String phone = getParameter("telephone");
    String sign = getParameter("sign");

    // At least one identifier is enough: a request with only a telephone value passes this check.
    if (StrUtil.isBlank(loginName) && StrUtil.isBlank(email) && StrUtil.isBlank(phone))
      return renderString(response, new AjaxResult(false, "登录账号不能为空"));
    if (StrUtil.isBlank(sign)) return renderString(response, new AjaxResult(false, "平台标识不能为空"));
    if (principal != null) {
      // BooleanUtils accepts values such as true, yes or on, and treats a missing relogin as
      // false, so an already logged-in user is redirected by default.
      if (!BooleanUtils.toBoolean(relogin)) {
        return redirectTo(Encodes.urlDecode(redirectToUrl));
      }
      // Ends the current session so that the login below starts a fresh one.
      SysUserUtils.getSubject().logout();
    }
    if (StrUtil.isBlank(synefenToken)) {
      // Chooses the first non-blank identifier in the order loginName, email, phone to seed the
      // token.
      String name = loginName;
      if (StrUtil.isBlank(loginName)) name = email;
      if (StrUtil.isBlank(name)) name = phone;
      // The timestamp makes each generated token differ between logins with the same name and
      // secret.
      synefenToken = MD5Utils.string2MD5(name + DateUtil.getTimestamp() + GlobalConstants
          .getConfig("shiro.sso.secretKey"));
    }
    Subject currentUser = SecurityUtils.getSubject();
    // loginName is passed even when blank; email and phone are set separately so the realm can
    // match on whichever is present.
    UsernamePassword token = new UsernamePassword(loginName, password, synefenToken);
    token.setEmail(email);
    token.setPhone(phone);
    token.setSign(sign);
    token.setRememberMe(true);
    try {
      // The catch clauses go from specific to general because Java rejects a subclass catch placed
      // after its superclass.
      currentUser.login(token);
    } catch (UnknownAccountException e) {
      return this.renderString(response, new AjaxResult(false, "该账号不存在"));
    } catch (DisabledAccountException e) {
      return this.renderString(response, new AjaxResult(false, "该账号已被冻结"));
    } catch (IncorrectCredentialsException e) {
      return this.renderString(response, new AjaxResult(false, "账号或密码错误"));
    } catch (AuthenticationException e) {
      return this.renderString(response, new AjaxResult(false, "该已帐号禁止登录"));
    } catch (RuntimeException e) {
      return this.renderString(response, new AjaxResult(false, "未知错误"));
    }
    // Must run after a successful login, because only then does the session id belong to the
    // authenticated user; logout removes the same key.
    CacheUtils.put(synefenToken, SysUserUtils.getSession().getId());
    Map<String, Object> map = Maps.newHashMap();
    map.put("token", synefenToken);
    map.put("user", SysUserUtils.getUser());
    // getPrincipal is read again because the value taken at the start belongs to the session from
    // before this login.
    sysUserService.updateLogByLoginName(SysUserUtils.getPrincipal().getId(), ServletUtils
        .getIpAddr(), ServletUtils.getUserBrowser(), ServletUtils.getUserOperatingSystem());
    return this.renderString(response, new AjaxResult(true, "登录成功", map));
  }

  /**
   * 退出登录
   */
  @RequestMapping(value = "/logout", method = RequestMethod.POST)
  @ResponseBody
  public AjaxResult loginOut() {
    Subject subject = SecurityUtils.getSubject();
    //执行退出操作
    subject.logout();
    // The key comes from the request parameter, so the client must send back the token it received
    // from sso.
    CacheUtils.remove(this.getParameter("synefenToken"));
    return this.success(true, "操作成功!!");
  }

}
