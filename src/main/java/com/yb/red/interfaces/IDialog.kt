/*
 * completeSuperRed calls dismissDialog only after stopping the install observation.
 */
package com.yb.red.interfaces

interface IDialog {
    fun showDialog()
    fun dismissDialog()
}
