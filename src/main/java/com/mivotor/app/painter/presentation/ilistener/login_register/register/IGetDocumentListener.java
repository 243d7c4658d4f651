/*
 * Delivers a DocumentResponseModel to the screen along with an int argument passed by the caller.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.register;

import com.mivotor.app.painter.domain_library.response_model.common.documents.DocumentResponseModel;

public interface IGetDocumentListener {
    void getDocumentDetails(DocumentResponseModel responseModel, int i);
}
