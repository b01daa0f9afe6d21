/*
 * Function object that returns its receiver's i_4 result unchanged.
 */
package prirozo

import tg.m_2

private object MemberResultSelector : (m_2) -> Any? {
    public override fun invoke(receiver: m_2): Any? = receiver.i_4()
}
