package com.vu.au.validation;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * The Spring configuration of the library: its services, their commands and clients. A -D system
 * property overrides a setting of application.properties.
 */
@Configuration
@ComponentScan("com.vu")
@PropertySource("classpath:application.properties")
public class ValidationConfiguration {
}
