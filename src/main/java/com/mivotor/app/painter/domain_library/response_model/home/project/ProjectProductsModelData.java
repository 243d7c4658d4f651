package com.mivotor.app.painter.domain_library.response_model.home.project;

/**
 * One entry of ProjectProductsModel. Nothing reads its contents.
 */
public class ProjectProductsModelData {

}
