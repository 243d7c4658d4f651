/*
 * Declares one callback that receives a chip's name as a string to remove.
 */
package com.mivotor.app.painter.presentation.ilistener.home.profile;

public interface IChipView {

    void removeChipName(String s);

}
