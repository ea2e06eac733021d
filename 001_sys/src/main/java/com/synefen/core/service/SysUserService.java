/*
 * MyBatis-Plus service for sys_user. It saves a user by ID (insert or update), checks whether an
 * email, login name or telephone is taken, changes passwords using SystemService hashing, and
 * records logins. The partial updates build a fresh SysUser holding only the ID and the changed
 * fields, and rely on updateById to leave null fields untouched.
 */
package com.synefen.core.service;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.synefen.core.entity.SysUser;
import com.synefen.core.mapper.SysUserMapper;
import com.synefen.mybatisplus.mapper.EntityWrapper;
import com.synefen.util.toolbox.StrUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户服务
 */
@Service
public class SysUserService extends ServiceImpl<SysUserMapper, SysUser> {

  @Autowired
  private SystemService systemService;

  /**
   * 无ID新增，有ID修改非空字段
   */
  public void save(SysUser user) {
    if (user.getId() == null) {
      insert(user);
    } else {
      updateById(user);
    }
  }

  /**
   * 邮箱、登录名或手机是否已被其他用户（ID不为 id）使用
   */
  public boolean selectCheckData(String email, String loginName, String telephone, Long id) {
    EntityWrapper<SysUser> wrapper = new EntityWrapper<>();
    // Each condition is added only when its value is given, and the given conditions are ANDed. If
    // email and loginName are both given, only a user having both matches. With no values and no
    // id, every row counts.
    wrapper.eq(StrUtil.isNotBlank(email), "email", email)
        .eq(StrUtil.isNotBlank(loginName), "login_name", loginName)
        .eq(StrUtil.isNotBlank(telephone), "telephone", telephone)
        .ne(id != null, "id", id);
    return selectCount(wrapper) > 0;
  }

  /**
   * 修改密码
   */
  public void updateUserPws(Long id, String newPassword) {
    SysUser user = new SysUser();
    user.setId(id);
    // The new password gets a fresh random salt before it is stored.
    user.setLoginPassword(systemService.entryptPassword(newPassword));
    updateById(user);
  }

  /**
   * 记录登录信息
   */
  public void updateLogByLoginName(Long id, String ip, String browser, String os) {
    SysUser user = new SysUser();
    user.setId(id);
    user.setLoginIp(ip);
    user.setLoginBrowser(browser);
    user.setLoginOs(os);
    // The login time is taken from the server clock when this update is built.
    user.setLoginDate(new Date());
    updateById(user);
  }
}
