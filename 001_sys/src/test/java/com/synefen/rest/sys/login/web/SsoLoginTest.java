/*
 * Integration tests for the /api/sso login and /api/logout endpoints, run through MockMvc with the
 * full application context. Users are created through the receiveData helper from WebUserApiTest
 * with a hashed password, then log in by login name or email. The tests check the JSON reply, the
 * recorded login details, each refusal message, and the redirect on a repeat login in the same
 * session.
 */
package com.synefen.rest.sys.login.web;

import static com.synefen.rest.sys.user.web.WebUserApiTest.receive;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.synefen.core.entity.SysUser;
import com.synefen.core.service.SysUserService;
import com.synefen.core.service.SystemService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class SsoLoginTest {

  /**
   * A fixed Chrome-on-Windows user agent, so the browser and OS stored after login are
   * predictable.
   */
  private static final String CHROME = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
      + "(KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

  @Autowired
  private MockMvc mvc;
  @Autowired
  private SysUserService sysUserService;
  @Autowired
  private SystemService systemService;

  /**
   * Creates a user whose password pw1 is stored as a salted hash, the form the realm checks, and
   * returns the new ID; a flag of "0" creates a frozen account.
   */
  private long user(String loginName, String email, String flag) throws Exception {
    return receive(mvc, "loginName=" + loginName, "email=" + email, "loginFlag=" + flag,
        "loginPassword=" + systemService.entryptPassword("pw1"));
  }

  private ResultActions sso(MockHttpSession session, String params) throws Exception {
    // The parameters are sent as a form-encoded body rather than a query string, and Spring still
    // reads them as request parameters.
    return mvc.perform(post("/api/sso").session(session).header("User-Agent", CHROME).content(params)
        .contentType("application/x-www-form-urlencoded"));
  }

  @Test
  void loginByNameOrEmailAnswersTokenAndRecordsTheLogin() throws Exception {
    long id = user("zhou", "zhou@example.com", "1");
    sso(new MockHttpSession(), "loginName=zhou&password=pw1&sign=web")
        .andExpect(jsonPath("$.success").value(true))
        .andExpect(jsonPath("$.data.token").isNotEmpty())
        .andExpect(jsonPath("$.data.user.id").value(id));
    SysUser user = sysUserService.selectById(id);
    assertEquals("127.0.0.1", user.getLoginIp());
    assertTrue(user.getLoginBrowser().startsWith("Chrome"));
    assertEquals("Windows 10", user.getLoginOs());
    assertNotNull(user.getLoginDate());

    // The second login gives only the email and a forwarded header, showing the email lookup and
    // that the header's address replaces the remote address.
    mvc.perform(post("/api/sso").header("X-Forwarded-For", "127.0.0.9")
        .param("email", "zhou@example.com").param("password", "pw1").param("sign", "web"))
        .andExpect(jsonPath("$.data.user.loginName").value("zhou"));
    assertEquals("127.0.0.9", sysUserService.selectById(id).getLoginIp());
  }

  @Test
  void refusedLogins() throws Exception {
    user("wu", "wu@example.com", "1");
    user("zheng", "zheng@example.com", "0");
    // Each refusal has its own message: wrong password, unknown account, frozen account, missing
    // login name and missing sign.
    sso(new MockHttpSession(), "loginName=wu&password=bad&sign=web").andExpect(jsonPath("$.msg").value("账号或密码错误"));
    sso(new MockHttpSession(), "loginName=nobody&password=pw1&sign=web").andExpect(jsonPath("$.msg").value("该账号不存在"));
    sso(new MockHttpSession(), "loginName=zheng&password=pw1&sign=web").andExpect(jsonPath("$.msg").value("该账号已被冻结"));
    sso(new MockHttpSession(), "password=pw1&sign=web").andExpect(jsonPath("$.msg").value("登录账号不能为空"));
    sso(new MockHttpSession(), "loginName=wu&password=pw1").andExpect(jsonPath("$.msg").value("平台标识不能为空"));
  }

  @Test
  void secondLoginRedirectsAndLogoutEndsTheSession() throws Exception {
    user("feng", "feng@example.com", "1");
    MockHttpSession session = new MockHttpSession();
    sso(session, "loginName=feng&password=pw1&sign=web").andExpect(jsonPath("$.success").value(true));
    // The session is already logged in, so a second login with redirectToUrl is answered with a
    // redirect to the decoded URL instead of JSON.
    sso(session, "loginName=feng&password=pw1&sign=web&redirectToUrl=http%3A%2F%2Flocalhost%2Fhome")
        .andExpect(redirectedUrl("http://localhost/home"));
    mvc.perform(post("/api/logout").session(session).param("synefenToken", "t"))
        .andExpect(jsonPath("$.success").value(true));
    // Logout must invalidate the HTTP session itself, not just answer success.
    assertTrue(session.isInvalid());
  }
}
