/*
 * Empty model for the about-me contract, adding no members.
 */
package com.raldeto.mall.client.module.main.model;

import com.raldeto.mall.client.module.main.contract.AboutMeContract;

public class AboutMeModel implements AboutMeContract.Model{
}
