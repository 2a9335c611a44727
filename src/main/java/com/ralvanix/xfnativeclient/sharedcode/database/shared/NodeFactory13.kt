/*
 * Builds a Node from thirteen values, either through create or by calling the object itself as a
 * thirteen-argument function.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Node

internal object NodeFactory13 : (Int, String, Int?, String?, String, String, Boolean, Int?, Int?, Boolean, Int, Int, Int) -> Node {
    /**
     * Passes every argument unchanged and in order to the Node constructor. The third, fourth,
     * eighth and ninth arguments may be null.
     */
    fun create(nodeId: Int, nodeTypeId: String, parentNodeId: Int?, nodeName: String?, title: String, nodeDescription: String, flag1: Boolean, number1: Int?, number2: Int?, flag2: Boolean, int1: Int, int2: Int, int3: Int): Node = Node(nodeId, nodeTypeId, parentNodeId, nodeName, title, nodeDescription, flag1, number1, number2, flag2, int1, int2, int3)

    override fun invoke(nodeId: Int, nodeTypeId: String, parentNodeId: Int?, nodeName: String?, title: String, nodeDescription: String, flag1: Boolean, number1: Int?, number2: Int?, flag2: Boolean, int1: Int, int2: Int, int3: Int): Node = create(nodeId, nodeTypeId, parentNodeId, nodeName, title, nodeDescription, flag1, number1, number2, flag2, int1, int2, int3)
}
