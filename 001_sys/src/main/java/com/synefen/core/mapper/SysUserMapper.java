/*
 * MyBatis-Plus mapper that gives sys_user its generic CRUD methods; the MapperScan in
 * SysApplication registers it.
 */
package com.synefen.core.mapper;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.synefen.core.entity.SysUser;

public interface SysUserMapper extends BaseMapper<SysUser> {
}
