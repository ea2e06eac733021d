/*
 * Spring Boot entry point. It scans the package tree for components, registers the mappers, builds
 * the MyBatis-Plus session factory on the application's DataSource, and sets up the Shiro realm
 * and filter chain.
 */
package com.synefen.rest.sys;

import com.baomidou.mybatisplus.entity.GlobalConfiguration;
import com.baomidou.mybatisplus.spring.MybatisSqlSessionFactoryBean;
import com.synefen.core.security.SystemAuthorizingRealm;

import javax.sql.DataSource;

import org.apache.shiro.realm.Realm;
import org.apache.shiro.spring.web.config.DefaultShiroFilterChainDefinition;
import org.apache.shiro.spring.web.config.ShiroFilterChainDefinition;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * 服务启动入口
 */
@SpringBootApplication(scanBasePackages = "com.synefen")
@MapperScan("com.synefen.core.mapper")
public class SysApplication {

  public static void main(String[] args) {
    SpringApplication.run(SysApplication.class, args);
  }

  @Bean
  public MybatisSqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) {
    MybatisSqlSessionFactoryBean factory = new MybatisSqlSessionFactoryBean();
    factory.setDataSource(dataSource);
    GlobalConfiguration config = new GlobalConfiguration();
    // Maps camelCase fields to underscore columns, so loginName becomes login_name, matching the
    // column names written in EntityWrapper queries.
    config.setDbColumnUnderline(true);
    factory.setGlobalConfig(config);
    return factory;
  }

  /**
   * 类型须为 Realm，否则 Shiro 不创建默认的 authorizer
   */
  @Bean
  public Realm realm() {
    // Although created with new, the realm is still a Spring bean, so its Autowired fields are
    // injected after construction.
    return new SystemAuthorizingRealm();
  }

  /**
   * 所有路径匿名可访问，由接口自行判断登录状态
   */
  @Bean
  public ShiroFilterChainDefinition shiroFilterChainDefinition() {
    DefaultShiroFilterChainDefinition chain = new DefaultShiroFilterChainDefinition();
    chain.addPathDefinition("/**", "anon");
    return chain;
  }
}
