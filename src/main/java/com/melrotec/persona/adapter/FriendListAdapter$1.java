package com.melrotec.persona.adapter;

import com.melrotec.persona.object.FriendListObject;

import java.util.Comparator;

final class FriendListAdapter$1 implements Comparator {

    /**
     * Case-insensitive order by userNameFriend. A null name on either side throws
     * NullPointerException.
     */
    public int compareUserNames(FriendListObject message1, FriendListObject message2) {


        return message1.getUserNameFriend().compareToIgnoreCase(message2.getUserNameFriend());


    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareUserNames((FriendListObject)lhs, (FriendListObject)rhs);
    }
}
