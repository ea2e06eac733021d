/*
 * Exposes HTTP endpoints under the configured API path for importing or updating a user record,
 * checking whether an email, telephone or login name is already taken, changing a password after
 * checking the old one, and resetting a password to a configured default. Each endpoint validates
 * its input, reads the user through SysUserService and returns an AjaxResult. Password checks and
 * encryption go through SystemService, and the reset endpoint also reads the logged-in principal
 * from SysUserUtils.
 */
package com.synefen.rest.sys.user.web;

import com.synefen.common.constants.GlobalConstants;
import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.core.entity.SysUser;
import com.synefen.core.service.SysUserService;
import com.synefen.core.service.SystemService;
import com.synefen.core.util.SysUserUtils;
import com.synefen.mybatisplus.mapper.EntityWrapper;
import com.synefen.spring.security.Principal;
import com.synefen.util.toolbox.StrUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "${apiPath}/webUser")
public class sysUserApiController extends BaseController {

    @Autowired
    private SysUserService sysUserService;
    @Autowired
    private SystemService systemService;

    /**
     * 导入用户信息
     * @return AjaxResult
     */
    @RequestMapping(value = "/receiveData", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult receiveData(SysUser user){
        // A non-blank message from beanValidatorAPI rejects the request before any database
        // access.
        String msg = beanValidatorAPI(user);
        if (StrUtil.isNotBlank(msg)) {
            return fail(false, msg);
        }
        //修改操作
        if(null != user.getId()){
            // A supplied id must match an existing record; an unknown id ends the request with
            // success(false, ...) rather than fail.
            SysUser sysUser = sysUserService.selectById(user.getId());
            if(null == sysUser ) return success(false, "ID不存在");
            user.setId(sysUser.getId());
        }
        // The response carries user.getId() as read after save.
        sysUserService.save(user);
        return new AjaxResult(true, "操作成功", user.getId());
    }

    /**
     * 效验用户信息
     * @param  email/telephone/loginName/id
     */
    @RequestMapping(value = "/checkUser", method = RequestMethod.POST)
    @ResponseBody
    public  AjaxResult checkUser(String email, String telephone, String loginName, Long id){
        // A result of success(true, ...) means a duplicate was found. Fields are checked in the
        // order email, telephone, login name, and only the first clash is reported. For example, a
        // blank email plus a taken telephone returns "手机已经存在". The id is passed to every lookup.
        boolean flag = false;
        if(StrUtil.isNotBlank(email)){
            flag = sysUserService.selectCheckData(email, null,null , id);
            if(flag) return success(true, "邮箱已经存在");
        }
        if(StrUtil.isNotBlank(telephone)){
            flag = sysUserService.selectCheckData(null, null,telephone,id);
            if(flag) return success(true, "手机已经存在");
        }
        if(StrUtil.isNotBlank(loginName)) {
            flag = sysUserService.selectCheckData(null, loginName, null, id);
            if(flag) return success(true, "登录名已经存在");
        }
        return success(false);
    }

    @RequestMapping(value = "/edit/psw", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult editPwd(SysUser sysUser, String oldPassword) {
        //效验密码
        if (StrUtil.isBlank(sysUser.getLoginPassword())) {
            return success(false, "修改失败!密码不能为空");
        }
        // without any identifying field the query would match an arbitrary user
        if (StrUtil.isBlank(sysUser.getLoginName()) && StrUtil.isBlank(sysUser.getTelephone())
                && StrUtil.isBlank(sysUser.getEmail())) {
            return success(false, "修改失败!");
        }
        // Each non-blank identifier adds its own filter to the same wrapper, so the lookup can use
        // one, two or all three fields.
        EntityWrapper<SysUser> entityWrapper = new EntityWrapper<>();
        if (StrUtil.isNotBlank(sysUser.getLoginName())) {
            entityWrapper.addFilter(" login_name = {0}", sysUser.getLoginName());
        }
        if (StrUtil.isNotBlank(sysUser.getTelephone())) {
            entityWrapper.addFilter(" telephone = {0}", sysUser.getTelephone());
        }
        if (StrUtil.isNotBlank(sysUser.getEmail())) {
            entityWrapper.addFilter(" email = {0}", sysUser.getEmail());
        }
        SysUser user = sysUserService.selectOne(entityWrapper);
        if (user == null) {
            return success(false, "修改失败!");
        }
        // The old password is checked against the stored value before anything changes. A wrong
        // old password leaves the record untouched.
        if (!systemService.validatePassword(oldPassword, user.getLoginPassword())) {
            return success(false, "修改失败!原密码错误");
        }
        // Only the loaded entity is updated and saved, so other fields sent in the request are not
        // written. The new password is encrypted first.
        user.setLoginPassword(systemService.entryptPassword(sysUser.getLoginPassword()));
        sysUserService.save(user);
        return json(true, user);
    }

    @RequestMapping(value ="/repwd/{userId}", method = RequestMethod.GET)
    @ResponseBody
    public AjaxResult rePwd(@PathVariable Long userId) {
        if (userId != null) {
            // The lookup matches the path value against the web_user_id column, not the primary
            // key.
            SysUser user = sysUserService.selectOne(
                    new EntityWrapper<SysUser>().addFilter("web_user_id={0}", userId));
            // 仅本人登录后可重置
            Principal principal = SysUserUtils.getPrincipal();
            // The reset proceeds only when a user is found and the logged-in principal's id equals
            // that user's id.
            if (user == null || principal == null || !principal.getId().equals(user.getId())) {
                return fail(false, "重置失败");
            }
            sysUserService.updateUserPws(user.getId(), GlobalConstants.getConfig("defaultPassWord"));
            // The response returns the same configured default password that was just set.
            return json(true, GlobalConstants.getConfig("defaultPassWord"));
        }
        return fail(false, "重置失败");
    }
}
