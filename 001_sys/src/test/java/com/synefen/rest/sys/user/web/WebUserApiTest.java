/*
 * Integration tests for the /api/webUser endpoints: importing users through receiveData, checking
 * taken values, and changing and resetting passwords. The static receive helper is shared with
 * SsoLoginTest to create users. Each test uses its own login names, emails and phones, so lookups
 * by value do not match users created by other tests.
 */
package com.synefen.rest.sys.user.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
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
public class WebUserApiTest {

  @Autowired
  private MockMvc mvc;
  @Autowired
  private SysUserService sysUserService;
  @Autowired
  private SystemService systemService;

  /**
   * 经 receiveData 导入用户，返回其ID
   */
  public static long receive(MockMvc mvc, String... params) throws Exception {
    // Joins the key=value pairs with & into a form body without URL-encoding them, which works
    // because the hex password hashes and plain values used here contain no & or =.
    String body = mvc.perform(post("/api/webUser/receiveData").content(String.join("&", params))
        .contentType("application/x-www-form-urlencoded")).andReturn().getResponse().getContentAsString();
    // The data field holds the user's ID; JsonPath may return an Integer or a Long, so the value
    // is read as a Number.
    return ((Number) JsonPath.read(body, "$.data")).longValue();
  }

  private ResultActions call(String path, String params) throws Exception {
    return mvc.perform(post("/api/webUser/" + path).content(params)
        .contentType("application/x-www-form-urlencoded"));
  }

  @Test
  void receiveDataInsertsThenUpdatesById() throws Exception {
    long id = receive(mvc, "loginName=wang", "email=wang@example.com");
    // A second call with the ID updates that row: the telephone is set, and the email, absent from
    // this request, keeps its value.
    receive(mvc, "id=" + id, "loginName=wang", "telephone=13900000001");
    assertEquals("13900000001", sysUserService.selectById(id).getTelephone());
    assertEquals("wang@example.com", sysUserService.selectById(id).getEmail());
    // An ID not in the table is refused rather than inserted, and a request without loginName
    // fails validation with the entity's NotBlank message.
    call("receiveData", "id=99999&loginName=wang").andExpect(jsonPath("$.msg").value("ID不存在"));
    call("receiveData", "email=x@example.com").andExpect(jsonPath("$.msg").value("登录名不能为空"))
        .andExpect(jsonPath("$.success").value(false));
  }

  @Test
  void checkUserReportsTakenValuesOfOtherUsers() throws Exception {
    long id = receive(mvc, "loginName=li", "email=li@example.com", "telephone=13900000002");
    // Each taken value is reported with its own message.
    call("checkUser", "email=li@example.com").andExpect(jsonPath("$.msg").value("邮箱已经存在"));
    call("checkUser", "telephone=13900000002").andExpect(jsonPath("$.msg").value("手机已经存在"));
    call("checkUser", "loginName=li").andExpect(jsonPath("$.msg").value("登录名已经存在"));
    // Passing the user's own ID leaves that user's row out, so the answer is success false, the
    // same as for values no user has.
    call("checkUser", "loginName=li&email=li@example.com&id=" + id)
        .andExpect(jsonPath("$.success").value(false));
    call("checkUser", "loginName=free&email=free@example.com")
        .andExpect(jsonPath("$.success").value(false));
  }

  @Test
  void editPasswordStoresTheHashAndRefusesBadRequests() throws Exception {
    long id = receive(mvc, "loginName=zhao", "email=zhao@example.com",
        "loginPassword=" + systemService.entryptPassword("old"));
    // With no oldPassword, or a wrong one, the change is refused and the stored hash still matches
    // the old password.
    call("edit/psw", "email=zhao@example.com&loginPassword=n3w").andExpect(jsonPath("$.msg").value("修改失败!原密码错误"));
    call("edit/psw", "email=zhao@example.com&loginPassword=n3w&oldPassword=bad")
        .andExpect(jsonPath("$.msg").value("修改失败!原密码错误"));
    assertTrue(systemService.validatePassword("old", sysUserService.selectById(id).getLoginPassword()));
    // With the correct old password, the change succeeds and the new hash validates against n3w.
    call("edit/psw", "email=zhao@example.com&loginPassword=n3w&oldPassword=old").andExpect(jsonPath("$.success").value(true));
    assertTrue(systemService.validatePassword("n3w", sysUserService.selectById(id).getLoginPassword()));
    // A request without a new password, one without a lookup key, and one with an unknown login
    // name each get their own failure message.
    call("edit/psw", "loginName=zhao").andExpect(jsonPath("$.msg").value("修改失败!密码不能为空"));
    call("edit/psw", "loginPassword=n3w").andExpect(jsonPath("$.msg").value("修改失败!"));
    call("edit/psw", "loginName=nobody&loginPassword=n3w").andExpect(jsonPath("$.msg").value("修改失败!"));
  }

  @Test
  void resetPasswordByWebUserIdOnlyForThatUserLoggedIn() throws Exception {
    long id = receive(mvc, "loginName=sun", "webUserId=501", "loginPassword=" + systemService.entryptPassword("pw"));
    receive(mvc, "loginName=qian", "webUserId=503");
    // Without a logged-in session, the reset is refused.
    mvc.perform(get("/api/webUser/repwd/501")).andExpect(jsonPath("$.msg").value("重置失败"));
    MockHttpSession session = new MockHttpSession();
    mvc.perform(post("/api/sso").session(session).param("loginName", "sun").param("password", "pw")
        .param("sign", "web")).andExpect(jsonPath("$.success").value(true));
    // A logged-in user may reset only the entry whose webUserId is its own, 501; 503 belongs to
    // another user and 502 to no user.
    mvc.perform(get("/api/webUser/repwd/503").session(session)).andExpect(jsonPath("$.msg").value("重置失败"));
    // On success the plain new password is returned in data, and the stored hash validates against
    // it.
    mvc.perform(get("/api/webUser/repwd/501").session(session)).andExpect(jsonPath("$.data").value("123456"));
    assertTrue(systemService.validatePassword("123456", sysUserService.selectById(id).getLoginPassword()));
    mvc.perform(get("/api/webUser/repwd/502").session(session)).andExpect(jsonPath("$.msg").value("重置失败"));
  }
}
