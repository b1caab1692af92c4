// Marks the searched words in the page. highlightWords("stroke, aspirin") wraps every match of
// each comma-separated word (case ignored) in the body's text in a <mark> element.
function highlightWords(words) {
    var list = String(words).split(',').map(function (word) {
        return word.trim().replace(/[.*+?^${}()|[\]\\]/g, '\\$&');
    }).filter(function (word) {
        return word.length > 0;
    });
    if (list.length === 0 || !document.body) {
        return;
    }
    var pattern = new RegExp(list.join('|'), 'gi');
    var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, null, false);
    var nodes = [];
    while (walker.nextNode()) {
        nodes.push(walker.currentNode);
    }
    nodes.forEach(function (node) {
        var parent = node.parentNode;
        var text = node.nodeValue;
        if (/^(SCRIPT|STYLE|MARK)$/.test(parent.nodeName) || text.search(pattern) < 0) {
            return;
        }
        var fragment = document.createDocumentFragment();
        var last = 0;
        text.replace(pattern, function (match, offset) {
            fragment.appendChild(document.createTextNode(text.substring(last, offset)));
            var mark = document.createElement('mark');
            mark.textContent = match;
            fragment.appendChild(mark);
            last = offset + match.length;
        });
        fragment.appendChild(document.createTextNode(text.substring(last)));
        parent.replaceChild(fragment, node);
    });
}
