/*
 * Reports which row of the document list was tapped, as its adapter position.
 */
package com.mivotor.app.painter.presentation.ilistener.login_register.register;

public interface DocumentOnClickListener {

    void onDocumentClick(int i);
}
